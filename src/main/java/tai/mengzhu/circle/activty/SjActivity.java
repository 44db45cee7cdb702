/*
 * Bookshelf of SjModel records in a three-column grid, reloaded on every onResume so records saved
 * elsewhere appear on return. The add button and an item tap each record a pendingAction (0 to
 * add, 1 to open) and call showAd. The task posted by openSelected switches on that value: 0
 * starts AddsjActivity, and 1 starts TurnBookActivity with the name, path and id of the record at
 * selectedPos. An empty-state layout shows while the shelf has no records.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.mengzhu.circle.ResIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.ShelfAdapter;
import tai.mengzhu.circle.base.AppContext;
import tai.mengzhu.circle.entity.SjModel;

public final class SjActivity extends BaseActivity {
    /**
     * Created in the constructor; its list is replaced by loadShelf on each resume.
     */
    private ShelfAdapter adapter;
    private int mode = 0;
    // 0 opens the add screen, 1 opens the selected book
    private int pendingAction = -1;
    /**
     * Index into the adapter's current list; -1 until an item is tapped, and read only for
     * pendingAction 1.
     */
    private int selectedPos = -1;
    /**
     * Map from view id to View, created on first use by findViewCached.
     */
    private HashMap viewCache;

    public SjActivity() {
        super();
        this.adapter = new ShelfAdapter();
    }

    public static final AppContext hostOf(SjActivity activity) {
        return activity.appContext;
    }

    public static final void showAdOf(SjActivity activity) {
        activity.showAd();
    }

    private final void loadShelf(int mode) {
        // Loads every shelf row and replaces the whole list, not only new rows.
        this.adapter.setList(LitePal.findAll(SjModel.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).setTitle("书架");
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                SjActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).addRightTextButton("添加", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                SjActivity.showAdOf(SjActivity.this);
                // Marks the add screen as the action for openSelected's task to run.
                SjActivity.this.setPendingAction(0);
            }
        });
        RecyclerView rv = (RecyclerView)this.findViewCached(ResIds.rv1);
        rv.setLayoutManager(new GridLayoutManager(this.appContext, 3));
        rv = (RecyclerView)this.findViewCached(ResIds.rv1);
        rv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override  // OnItemClickListener
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The action and the position are both read later by the task that openSelected
                // posts.
                SjActivity.this.setPendingAction(1);
                SjActivity.this.setSelectedPos(position);
                SjActivity.showAdOf(SjActivity.this);
            }
        });
        // The adapter shows this layout whenever its list is empty, for example before any book is
        // added.
        this.adapter.setEmptyView(R.layout.empty);
    }

    @Override
    protected void openSelected() {
        super.openSelected();
        ((RecyclerView)this.findViewCached(ResIds.rv1)).post(new Runnable() {
            @Override
            public final void run() {
                // The initial -1 falls to the default branch and starts nothing.
                switch(SjActivity.this.getPendingAction()) {
                    case 0: {
                        AnkoInternals.internalStartActivity(SjActivity.this, AddsjActivity.class, new Pair[0]);
                        break;
                    }
                    case 1: {
                        AppContext host = SjActivity.hostOf(SjActivity.this);
                        // The name, path and id all come from the record at selectedPos in the
                        // adapter's current list.
                        String name = SjActivity.this.getAdapter().getItem(SjActivity.this.getSelectedPos()).name;
                        String path = SjActivity.this.getAdapter().getItem(SjActivity.this.getSelectedPos()).path;
                        // The id is stored boxed and is unboxed with longValue for start.
                        Long id = SjActivity.this.getAdapter().getItem(SjActivity.this.getSelectedPos()).id;
                        TurnBookActivity.start(host, name, path, id.longValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final ShelfAdapter getAdapter() {
        return this.adapter;
    }

    public final int getSelectedPos() {
        return this.selectedPos;
    }

    public final int getPendingAction() {
        return this.pendingAction;
    }

    public final void setSelectedPos(int position) {
        this.selectedPos = position;
    }

    public final void setPendingAction(int action) {
        this.pendingAction = action;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start, after initViews, and on every return. Shelf changes made in
        // other screens, including saved reading progress, therefore show up here.
        this.loadShelf(this.mode);
    }
}
