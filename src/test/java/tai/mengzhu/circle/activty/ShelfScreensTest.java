/*
 * Exercises the bookshelf flow: an empty shelf, opening the reader from a shelf row, the add-book
 * form with its file and cover pickers, the file chooser scanning external storage, and saving the
 * reading page. Picker results are fed back through ShadowActivity.receiveResult, as the system
 * would deliver them, and stored state is checked by reading SjModel rows back through LitePal.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Screens.adapter;
import static tai.mengzhu.circle.Screens.click;
import static tai.mengzhu.circle.Screens.clickRow;
import static tai.mengzhu.circle.Screens.open;
import static tai.mengzhu.circle.Screens.started;
import static tai.mengzhu.circle.Screens.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuduu.ehsui.qy.R;
import com.nurmemet.readbook.widget.NurReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import tai.mengzhu.circle.adapter.DocumentAdapter;
import tai.mengzhu.circle.entity.DocumentModel;
import tai.mengzhu.circle.entity.SjModel;

/** The bookshelf, adding a shelf book, choosing its file and reading it. */
@RunWith(RobolectricTestRunner.class)
public class ShelfScreensTest {

    /**
     * Creates the parent folders first, so nested paths under external storage or the files
     * directory can be written.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    /**
     * Sets only name and path, so the other fields stay null or zero; save() fills id.
     */
    private static SjModel shelfBook(String name, String path) {
        SjModel model = new SjModel();
        model.name = name;
        model.path = path;
        model.save();
        return model;
    }

    @Test
    public void emptyShelfShowsEmptyLayoutAndAddOpensTheAddScreen() throws Exception {
        Activity shelf = open(new Intent(RuntimeEnvironment.getApplication(), SjActivity.class));
        RecyclerView list = shelf.findViewById(R.id.rv1);
        // With no rows, child 0 of rv1 is the adapter's empty view, and that view's first child
        // holds the text shown.
        TextView empty = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("暂无内容", empty.getText().toString());
        // The top bar's right button leads to AddsjActivity.
        click(shelf, R.id.topbar_right_btn);
        assertEquals(AddsjActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tapOnAShelfBookOpensTheReaderWithThatBook() throws Exception {
        shelfBook("一", "/a.txt");
        SjModel second = shelfBook("二", "/b.txt");
        Activity shelf = open(new Intent(RuntimeEnvironment.getApplication(), SjActivity.class));
        // Row 1 is the second saved book, so its title, path and id are the ones sent.
        clickRow(shelf, R.id.rv1, 1);
        Intent reader = started();
        assertEquals(TurnBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("二", reader.getStringExtra("title"));
        assertEquals("/b.txt", reader.getStringExtra("path"));
        // id is a Long in SjModel, so it is unboxed to compare with the long extra.
        assertEquals(second.id.longValue(), reader.getLongExtra("id", 0));
    }

    @Test
    public void addingABookNeedsNameFileAndCoverInThatOrder() throws Exception {
        AddsjActivity add = open(new Intent(RuntimeEnvironment.getApplication(), AddsjActivity.class));
        ShadowActivity shadow = shadowOf(add);
        // Saving with nothing entered reports the missing name first.
        click(add, R.id.save);
        assertEquals("书籍名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.inputst)).setText("新书");
        // With a name but no file, the second check fires.
        click(add, R.id.save);
        assertEquals("书籍不能为空", ShadowToast.getTextOfLatestToast());

        // Tapping tvBook starts CheckFileActivity for a result.
        click(add, R.id.tvBook);
        ShadowActivity.IntentForResult fileRequest = shadow.getNextStartedActivityForResult();
        assertEquals(CheckFileActivity.class.getName(), fileRequest.intent.getComponent().getClassName());
        // The chooser's answer carries title and path extras, and the screen shows the title on
        // tvBook.
        shadow.receiveResult(fileRequest.intent, Activity.RESULT_OK,
                new Intent().putExtra("title", "新书.txt").putExtra("path", "/sdcard/新书.txt"));
        assertEquals("新书.txt", text(add.getWindow().getDecorView(), R.id.tvBook));
        click(add, R.id.save);
        // With name and file set, the cover check fires, and nothing has been stored yet.
        assertEquals("书籍封面不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(SjModel.class).isEmpty());

        // The cover button opens a system content picker limited to images.
        click(add, R.id.cover);
        ShadowActivity.IntentForResult coverRequest = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, coverRequest.intent.getAction());
        assertEquals("image/*", coverRequest.intent.getType());
        // The returned URI string is stored as imagepath.
        shadow.receiveResult(coverRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        click(add, R.id.save);
        List<SjModel> saved = LitePal.findAll(SjModel.class);
        assertEquals(1, saved.size());
        assertEquals("新书", saved.get(0).name);
        assertEquals("/sdcard/新书.txt", saved.get(0).path);
        assertEquals("content://media/7", saved.get(0).imagepath);
        // Fields that are not on the form get fixed values: this type, and page 0 of a total of 0.
        assertEquals("玄幻", saved.get(0).type);
        assertEquals(0, saved.get(0).num);
        assertEquals(0, saved.get(0).tatol);
        // A successful save closes the screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void fileChoiceListsNestedTxtFilesAndReturnsTheTappedOne() throws Exception {
        // Of the three files, only the .txt nested two folders deep should be listed; the .jpg and
        // the name that merely contains .txt are left out.
        File root = Environment.getExternalStorageDirectory();
        File nested = write(new File(root, "books/old/旧书.txt"), "x");
        write(new File(root, "books/cover.jpg"), "x");
        write(new File(root, "notes.txt.bak"), "x");
        CheckFileActivity choice = open(new Intent(RuntimeEnvironment.getApplication(), CheckFileActivity.class));
        DocumentAdapter documents = adapter(choice, R.id.list);
        // The adapter is filled after the screen opens, so this polls up to 200 times, 10 ms apart
        // (about 2 s), idling the looper so that posted results land.
        for (int i = 0; i < 200 && documents.getData().isEmpty(); i++) {
            SystemClock.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, documents.getData().size());
        DocumentModel found = documents.getData().get(0);
        assertEquals("旧书.txt", found.getTitle());

        // Tapping a document returns it as the result and finishes the chooser.
        clickRow(choice, R.id.list, 0);
        ShadowActivity shadow = shadowOf(choice);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("旧书.txt", shadow.getResultIntent().getStringExtra("title"));
        // The returned path is the file's full path as it was passed to write.
        assertEquals(nested.getPath(), shadow.getResultIntent().getStringExtra("path"));
        assertTrue(choice.isFinishing());
    }

    @Test
    public void turningAPageStoresItOnTheShelfEntry() throws Exception {
        StringBuilder text = new StringBuilder();
        // Writes 300 lines so the text spans more than one page.
        for (int i = 0; i < 300; i++) {
            text.append("line ").append(i).append('\n');
        }
        File file = write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "book.txt"), text.toString());
        SjModel book = shelfBook("书", file.getPath());
        // Opening the reader through the shelf row gives it the id, title and path extras.
        clickRow(open(new Intent(RuntimeEnvironment.getApplication(), SjActivity.class)), R.id.rv1, 0);
        TurnBookActivity reader = open(started());
        // Opening the reader already stores page 0 and a total above 1.
        SjModel stored = LitePal.find(SjModel.class, book.id);
        assertEquals(0, stored.num);
        assertTrue(stored.tatol > 1);

        NurReaderView view = reader.findViewById(R.id.nurReaderView);
        long now = SystemClock.uptimeMillis();
        // A down and up at three quarters of the width, near the top, is a tap that turns forward
        // one page.
        float x = view.getWidth() * 0.75f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        // Reloaded so the value is read from the database rather than from the in-memory book.
        stored = LitePal.find(SjModel.class, book.id);
        assertEquals(1, stored.num);
        assertTrue(stored.tatol > 1);
    }
}
