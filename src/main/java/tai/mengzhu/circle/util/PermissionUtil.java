/*
 * Wraps a permission-request library so an Activity can ask for permissions in one call.
 * requestPermissions reports a permanent denial through PermissionCallback and otherwise shows a
 * dialog; request reports success through Callback and shows the dialog on any denial.
 * showPermissionDialog is the shared prompt, whose confirm button passes the denied list to j_2.j.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.j_2;

import java.util.List;

public class PermissionUtil {
    /**
     * callback may be null, in which case a permanent denial is ignored.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions){
        g.c.a.j_2 request  = g.c.a.j_2.l(activity);
        request.g(permissions);
        request.h(new g.c.a.d_2() {
            // Kept per request, so repeated denials within one request show the dialog at most
            // once.
            boolean dialogShown = false;
            @Override
            public void a(List<String> deniedList, boolean isNeverAskWithDenied) {
                if (isNeverAskWithDenied) {
                    if (callback != null)
                    callback.onDenied();
                }else if(!dialogShown){
                    showPermissionDialog(activity, deniedList);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> grantedList, boolean isNeverAskAll) {
                // Granted permissions need no prompt; any denied ones reach a() next.
            }
        });
    }

    /**
     * Asks for the permissions through the same library; onGranted runs once all are granted, and
     * a denial offers the settings screen.
     */
    public static void request(Context context, Callback callback, String... permissions) {
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        j_2.l(activity).g(permissions).h(new g.c.a.d_2() {
            @Override
            public void a(List<String> deniedList, boolean isNeverAskWithDenied) {
                showPermissionDialog(activity, deniedList);
            }

            @Override
            public void b(List<String> grantedList, boolean isNeverAskAll) {
                // onGranted runs only when isNeverAskAll is true, and callback must be non-null
                // here.
                if (isNeverAskAll) {
                    callback.onGranted();
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permission){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // The negative action only closes the dialog; no callback is told.
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            j_2.j(activity, permission);
        });
        builder.show();
    }

    public interface Callback {
        void onGranted();
    }

    public interface PermissionCallback{
        void onDenied();
    }
}
