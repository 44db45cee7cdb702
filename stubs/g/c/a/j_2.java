// Stand-in for the permission library's request builder (obfuscated name g.c.a.j_2).
// It only checks the current state of each permission; it does not show the system dialog.
package g.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final Activity activity;
    private String[] permissions;

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 l(Activity activity) {
        return new j_2(activity);
    }

    /** The permissions to check. */
    public j_2 g(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Checks every permission now. Calls b(granted, allGranted) first when any is granted, then
     * a(denied, never) when any is denied.
     */
    public void h(d_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = true;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // MANAGE_EXTERNAL_STORAGE is a settings screen switch, so it can always be asked for.
                if (MANAGE.equals(permission)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = false;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.b(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.a(denied, never);
        }
    }

    /** Opens this app's page in the system settings, where the user can grant the permissions. */
    public static void j(Activity activity, List<String> permissions) {
        String action = Build.VERSION.SDK_INT >= 30 && permissions.contains(MANAGE)
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivity(new Intent(action, Uri.parse("package:" + activity.getPackageName())));
    }

    private boolean isGranted(String permission) {
        if (MANAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
