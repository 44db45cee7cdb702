/*
 * Tests the two writing screens. AddxsActivity checks its fields one at a time and either creates
 * a ZpModel or, given an id extra, updates that stored work. EditActivity loads a ZjModel by id
 * and saves its name and content. The order of the field checks is found by clicking confirm again
 * after each field is filled.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Screens.click;
import static tai.mengzhu.circle.Screens.open;
import static tai.mengzhu.circle.Screens.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.kuduu.ehsui.qy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tai.mengzhu.circle.entity.ZjModel;
import tai.mengzhu.circle.entity.ZpModel;

/** Adding or editing a work, and editing a chapter. */
@RunWith(RobolectricTestRunner.class)
public class WritingScreensTest {

    /**
     * Sets the text of the EditText with the given id; the view must be an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newWorkNeedsEveryFieldThenSaves() throws Exception {
        AddxsActivity add = open(new Intent(RuntimeEnvironment.getApplication(), AddxsActivity.class));
        // Empty fields are reported in a fixed order: name, then cover, then edit2, then edit3.
        click(add, R.id.confirm);
        assertEquals("书籍名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit1, "我的书");
        click(add, R.id.confirm);
        assertEquals("书籍封面不能为空", ShadowToast.getTextOfLatestToast());

        // coverBtn starts a picker for a result, and the returned URI becomes the work's path.
        click(add, R.id.coverBtn);
        ShadowActivity shadow = shadowOf(add);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/3")));
        click(add, R.id.confirm);
        assertEquals("书籍简介不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit2, "简介");
        click(add, R.id.confirm);
        assertEquals("书籍分类不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing is stored until the last field is filled.
        assertTrue(LitePal.findAll(ZpModel.class).isEmpty());

        type(add, R.id.edit3, "玄幻");
        click(add, R.id.confirm);
        // All four fields end up on the one saved work.
        List<ZpModel> works = LitePal.findAll(ZpModel.class);
        assertEquals(1, works.size());
        assertEquals("我的书", works.get(0).getName());
        assertEquals("content://media/3", works.get(0).getPath());
        assertEquals("简介", works.get(0).getJanjie());
        assertEquals("玄幻", works.get(0).getType());
        assertTrue(add.isFinishing());
    }

    @Test
    public void workWithIdIsEditedInPlace() throws Exception {
        ZpModel work = new ZpModel();
        work.setName("旧名");
        work.setPath("content://media/1");
        work.setJanjie("旧简介");
        work.setType("历史");
        work.save();
        // With the id extra, the form is filled in from the stored work.
        AddxsActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), AddxsActivity.class)
                .putExtra("id", work.getId()));
        assertEquals("旧名", text(edit.getWindow().getDecorView(), R.id.edit1));
        type(edit, R.id.edit1, "新名");
        click(edit, R.id.confirm);
        List<ZpModel> works = LitePal.findAll(ZpModel.class);
        // There is still one row with the same id, so the save updated rather than inserted, and
        // the untouched janjie kept its value.
        assertEquals(1, works.size());
        assertEquals(work.getId(), works.get(0).getId());
        assertEquals("新名", works.get(0).getName());
        assertEquals("旧简介", works.get(0).getJanjie());
    }

    @Test
    public void chapterSaveStoresNameAndContentAndCloses() throws Exception {
        // The constructor takes a name and a number; the number 12 is rendered into the tvtitle
        // heading checked below.
        ZjModel chapter = new ZjModel("开端", 12);
        chapter.setZjcontent("旧内容");
        chapter.save();
        EditActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("id", chapter.getId()));
        assertEquals("第一十二章", text(edit.getWindow().getDecorView(), R.id.tvtitle));
        assertEquals("旧内容", text(edit.getWindow().getDecorView(), R.id.edit2));
        // The screen stays open until the user saves.
        assertTrue(!edit.isFinishing());
        type(edit, R.id.edit1, "转折");
        type(edit, R.id.edit2, "新内容");
        // Saving writes edit1 and edit2 back to the chapter, shows a toast and finishes the
        // screen.
        click(edit, R.id.save);
        ZjModel stored = LitePal.find(ZjModel.class, chapter.getId());
        assertEquals("转折", stored.getZjname());
        assertEquals("新内容", stored.getZjcontent());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }
}
