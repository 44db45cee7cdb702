/*
 * Drives the book screens from the launcher onward with Robolectric, first saving XsModel and
 * ZpModel rows through LitePal so that each screen has data. Tests check where each tap leads by
 * reading the next started intent and its extras, then open that intent as the system would and
 * inspect the adapter's data. The cases cover search matching on either type or name, categories 1
 * to 6 matching type exactly, and type 0 showing a fixed window of stored rows.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.Screens.adapter;
import static tai.mengzhu.circle.Screens.click;
import static tai.mengzhu.circle.Screens.clickRow;
import static tai.mengzhu.circle.Screens.open;
import static tai.mengzhu.circle.Screens.started;
import static tai.mengzhu.circle.Screens.text;
import static tai.mengzhu.circle.Screens.title;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.kuduu.ehsui.qy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tai.mengzhu.circle.adapter.BookAdapter;
import tai.mengzhu.circle.entity.XsModel;
import tai.mengzhu.circle.entity.ZpModel;

/** The start screen, search, categories and the book detail. */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    /**
     * Derives the content from the name, so the detail assertions can predict it; the assertions
     * below rely on rows coming back in save order.
     */
    private static XsModel book(String name, String type) {
        XsModel model = new XsModel();
        model.name = name;
        model.type = type;
        model.content = "content of " + name;
        model.save();
        return model;
    }

    /**
     * Returns the rows held by the BookAdapter on the screen's rv list.
     */
    private static List<XsModel> shown(Activity activity) {
        return ((BookAdapter) adapter(activity, R.id.rv)).getData();
    }

    @Test
    public void launcherLeadsToEveryScreen() throws Exception {
        // One saved work gives rv1 a row 0 to tap at the end of the test.
        ZpModel work = new ZpModel();
        work.setName("my work");
        work.save();
        // The launcher is found through the package's launch intent rather than named directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.kuduu.ehsui.qy");
        Activity main = open(launch);
        assertEquals("小说阅读", title(main));

        ((EditText) main.findViewById(R.id.edit1)).setText("仙");
        // The search intent carries the edit1 text under the key Search.
        click(main, R.id.search);
        Intent search = started();
        assertEquals(FlActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("仙", search.getStringExtra("Search"));
        click(main, R.id.shelf);
        assertEquals(SjActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.novel);
        // The novel button asks for type 0; because started() consumes each intent, the next check
        // sees only the intent from the next tap.
        assertEquals(0, started().getIntExtra("type", -1));
        // Category row 1 becomes type 2, the row index plus one.
        clickRow(main, R.id.rv, 1);
        Intent category = started();
        assertEquals(MoreActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("type", -1));
        click(main, R.id.add);
        assertEquals(AddxsActivity.class.getName(), started().getComponent().getClassName());
        clickRow(main, R.id.rv1, 0);
        // Tapping the work sends its stored id as a long extra.
        assertEquals(work.getId(), started().getLongExtra("id", 0));
    }

    @Test
    public void searchMatchesTypeOrNameAndOpensTheDetail() throws Exception {
        // Of the three books, the first matches the query through its type and the second through
        // its name, while the third matches neither.
        book("凡人", "修仙");
        book("仙剑", "武侠");
        book("三国", "历史");
        FlActivity.LAUNCHER.start(RuntimeEnvironment.getApplication(), "仙");
        FlActivity search = open(started());
        assertEquals("搜索", title(search));
        // The two hits come back in save order.
        assertEquals(2, shown(search).size());
        assertEquals("凡人", shown(search).get(0).name);
        assertEquals("仙剑", shown(search).get(1).name);

        // Tapping row 1 opens the detail screen for the second hit.
        clickRow(search, R.id.rv, 1);
        ArticleDetailActivity detail = open(started());
        assertEquals("仙剑", title(detail));
        assertEquals("content of 仙剑", text(detail.getWindow().getDecorView(), R.id.content));
        // Opening the detail screen starts nothing further.
        assertNull(started());
    }

    @Test
    public void searchWithoutMatchToastsAndCloses() throws Exception {
        book("三国", "历史");
        FlActivity.LAUNCHER.start(RuntimeEnvironment.getApplication(), "仙");
        FlActivity search = open(started());
        // When nothing matches, the screen finishes itself and shows a toast.
        assertTrue(search.isFinishing());
        assertEquals("暂未搜索到内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesPickTheirExactType() throws Exception {
        // Each category gets one book of exactly that type and one whose type only begins with it,
        // so a prefix or substring match would return two rows where an exact match returns one.
        String[] types = {"修仙", "历史", "武侠", "玄幻", "科幻", "谍战"};
        for (String type : types) {
            book(type + "一", type);
            book(type + "二", type + "传");
        }
        // Category n maps to types[n - 1]; for example, n = 3 must return only the book typed
        // types[2].
        for (int n = 1; n <= 6; n++) {
            MoreActivity.LAUNCHER.start(RuntimeEnvironment.getApplication(), n);
            List<XsModel> rows = shown(open(started()));
            assertEquals(1, rows.size());
            assertEquals(types[n - 1], rows.get(0).type);
        }
    }

    @Test
    public void novelsShowRows41To70AndOpenTheDetail() throws Exception {
        // Saves 75 books of the same type, named b1 to b75.
        for (int i = 1; i <= 75; i++) {
            book("b" + i, "小说");
        }
        MoreActivity.LAUNCHER.start(RuntimeEnvironment.getApplication(), 0);
        MoreActivity more = open(started());
        assertEquals("小说", title(more));
        // Type 0 shows 30 rows starting at the 41st book: the first 40 are skipped, which gives
        // b41 to b70 and leaves b71 to b75 out.
        assertEquals(30, shown(more).size());
        assertEquals("b41", shown(more).get(0).name);
        assertEquals("b70", shown(more).get(29).name);

        // Tapping the first row carries that book's name and content to the detail screen.
        clickRow(more, R.id.rv, 0);
        Intent detail = started();
        assertEquals("b41", detail.getStringExtra("title"));
        assertEquals("content of b41", detail.getStringExtra("content"));
    }
}
