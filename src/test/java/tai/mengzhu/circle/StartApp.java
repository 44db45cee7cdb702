/*
 * Boots the app under Robolectric the way the system would. Robolectric creates the App
 * application, and the package's launch intent names the launcher activity, which is built and
 * brought to the resumed state. The method then walks the decor view tree, printing each visible
 * text, and draws the same tree into a bitmap that it writes out as a PNG. The fixed qualifiers
 * give a 360 by 640 dp screen at xhdpi, and native graphics mode makes the drawing produce real
 * pixels.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test (left out of the default test run): starts the app as Android does (App,
 * then the launcher intent's activity), prints the texts that the screen shows and writes
 * target/screen.png of it. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest through the intent rather than named here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the size of the laid-out decor view, so it covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Handled apart from TextView; a view that is both would print its text twice.
        if (view instanceof QMUIQQFaceView) {
            System.out.println(((QMUIQQFaceView) view).getText());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty EditText prints its hint, and a
            // view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order, so the output follows the layout
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
