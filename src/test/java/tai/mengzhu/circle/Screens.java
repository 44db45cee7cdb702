/*
 * Test helpers that drive Robolectric. started() takes the next intent the app launched from the
 * application shadow, open() builds that activity and runs it through its lifecycle, and click and
 * clickRow tap views. After each action the main looper is idled, so posted work such as list
 * layout or toasts has run before the test checks anything.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test support: starts screens from the intents the app builds and taps their views. */
public final class Screens {
    private Screens() {
    }

    /** The intent that the app started last, or null. */
    public static Intent started() {
        // getNextStartedActivity consumes the intent, so a second call returns the one after it,
        // or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as Android does. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the caller's T must match the activity class named in the intent's
        // component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The holder is null when that row is not laid out, and the call then throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static <A extends RecyclerView.Adapter<?>> A adapter(Activity activity, int listId) {
        return (A) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    public static String title(Activity activity) {
        // Reads the title from the inner QMUITopBar of the topbar layout.
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
