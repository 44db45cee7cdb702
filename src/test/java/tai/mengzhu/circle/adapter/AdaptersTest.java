/*
 * Binds one row of each list adapter inside a plain Robolectric activity and checks the views it
 * fills. Rows are bound directly through createViewHolder and bindViewHolder on a RecyclerView
 * that is never attached to a window, so no layout pass is needed. Image rows are checked only for
 * a pending Glide request on the image view, not for pixels.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.DocumentModel;
import tai.mengzhu.circle.entity.SjModel;
import tai.mengzhu.circle.entity.XsModel;
import tai.mengzhu.circle.entity.ZjModel;
import tai.mengzhu.circle.entity.ZpModel;

/** Every adapter binds its rows. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity host;
    private final XsModel book = new XsModel();

    @Before
    public void setUp() {
        // A bare Activity hosts the views; the app theme is applied so the theme attributes in the
        // row layouts resolve.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        book.name = "凡人";
        book.type = "修仙";
        book.mdesc = "简介";
        // The URL is never fetched; only the presence of the request is checked.
        book.image = "https://example.com/a.jpg";
    }

    /**
     * Replaces the adapter's data with the given rows, creates the holder for the view type at
     * position and binds it; position must fall within the rows.
     */
    private <T> BaseViewHolder bind(BaseQuickAdapter<T, BaseViewHolder> adapter, int position, T... rows) {
        adapter.setList(new ArrayList<>(Arrays.asList(rows)));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        parent.setAdapter(adapter);
        // Uses that row's view type, so an adapter with several types gets the matching layout.
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    /** Glide keeps its request on the image view it loads into. */
    private static void assertLoading(BaseViewHolder holder) {
        // Glide tags the target view with its request under this id, so a non-null tag shows that
        // a load has started.
        assertNotNull(holder.getView(R.id.iv).getTag(R.id.glide_custom_view_target_tag));
    }

    @Test
    public void bookListsBindCoverNameAndType() {
        BaseViewHolder row = bind(new BookAdapter(), 0, book);
        assertEquals("凡人", text(row, R.id.tv1));
        assertEquals("修仙", text(row, R.id.tv2));
        assertLoading(row);
        // The same book is bound by three adapters; the image adapter shows only the cover.
        row = bind(new Tab1ItemAdapter(), 0, book);
        assertEquals("凡人", text(row, R.id.tv));
        assertLoading(row);
        assertLoading(bind(new Tab1ImageAdapter(), 0, book));
    }

    @Test
    public void shelfWorksChaptersAndDocumentsBindTheirRows() {
        SjModel shelf = new SjModel();
        shelf.name = "书架书";
        BaseViewHolder row = bind(new ShelfAdapter(), 0, shelf);
        assertEquals("书架书", text(row, R.id.tv1));
        assertLoading(row);
        ZpModel work = new ZpModel();
        work.setName("作品");
        assertEquals("作品", text(bind(new ZpAdapter(), 0, work), R.id.tv1));
        // ZjAdapter turns the number 3 into a heading in tv1 and puts the name in tv2.
        row = bind(new ZjAdapter(), 0, new ZjModel("开端", 3));
        assertEquals("第三章", text(row, R.id.tv1));
        assertEquals("开端", text(row, R.id.tv2));
        row = bind(new DocumentAdapter(), 0, new DocumentModel("a.txt", "/a.txt", 3));
        assertEquals("a.txt", text(row, R.id.title));
        // A .txt document gets the cell_txt icon; Robolectric records which resource id built the
        // drawable.
        assertEquals(R.mipmap.cell_txt, shadowOf(((android.widget.ImageView) row.getView(R.id.img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void categoriesAreTheSixFixedOnes() {
        Tab3Adapter adapter = new Tab3Adapter();
        // Tab3Adapter has its six rows from construction, with no call to setList.
        assertEquals(6, adapter.getItemCount());
        // Rebinds the adapter's own data so that row 5, the last of the six, can be checked.
        BaseViewHolder row = bind(adapter, 5, adapter.getData().toArray(new tai.mengzhu.circle.entity.Tab3typeMdoel[0]));
        assertEquals("谍战", text(row, R.id.tv1));
        // Only part of the second text is checked, using contains.
        assertTrue(text(row, R.id.tv2).contains("间谍"));
    }

    @Test
    public void bannerShowsTheDescription() {
        XsBannerAdapter adapter = new XsBannerAdapter(Arrays.asList(book));
        // The holder is created with a throwaway parent and bound by hand as position 0 of a list
        // of size 1.
        XsBannerAdapter.BannerViewHolder holder = adapter.onCreateHolder(new android.widget.FrameLayout(host), 0);
        adapter.onBindView(holder, book, 0, 1);
        assertEquals("简介", holder.titleView.getText().toString());
        assertNotNull(holder.imageView.getTag(R.id.glide_custom_view_target_tag));
    }

    @Test
    public void typeTabsMarkOnlyTheSelectedRow() {
        Tab1TypeAdapter adapter = new Tab1TypeAdapter();
        bind(adapter, 0, "修仙", "历史", "武侠");
        // selectPosition returns false for 0 and for 3, one past the three rows, and true for 2,
        // which then becomes the marked row.
        assertFalse(adapter.selectPosition(0));
        assertFalse(adapter.selectPosition(3));
        assertTrue(adapter.selectPosition(2));
        for (int i = 0; i < 3; i++) {
            View tab = bind(adapter, i, "修仙", "历史", "武侠").getView(R.id.tv);
            // Only row 2 gets the selected background; the other rows get the normal one.
            int expected = i == 2 ? R.mipmap.tab1_typesel : R.mipmap.tab1_typenor;
            assertEquals(expected, shadowOf(tab.getBackground()).getCreatedFromResId());
        }
    }
}
