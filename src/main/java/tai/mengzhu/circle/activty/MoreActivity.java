/*
 * Lists XsModel records in a three-column grid, choosing which records by the int "type" intent
 * extra, and opens a tapped record in ArticleDetailActivity. A tap stores the record in selected
 * and calls showAd. The inherited openSelected hook then posts a task that starts the detail
 * screen with the stored name and content, and clears selected. findViewCached keeps each
 * findViewById result per id. Launcher.start puts the type into the intent.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.mengzhu.circle.ResIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.BookAdapter;
import tai.mengzhu.circle.base.AppContext;
import tai.mengzhu.circle.entity.XsModel;

public final class MoreActivity extends BaseActivity {
    /**
     * Single shared launcher; its private constructor leaves this instance as the way to start the
     * screen.
     */
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Map from view id to View, created on first use by findViewCached.
     */
    private HashMap viewCache;
    /**
     * Record from the last tap; null when nothing is pending and after openSelected's task has
     * run.
     */
    private XsModel selected;
    private BookAdapter adapter = new BookAdapter();

    /**
     * Static accessor that gives the anonymous classes the inherited appContext field.
     */
    public static final AppContext hostOf(MoreActivity activity) {
        return activity.appContext;
    }

    public static final void showAdOf(MoreActivity activity) {
        activity.showAd();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the search screen's layout, which supplies the rv and topbar ids used below.
        return R.layout.activity_fl;
    }

    @Override
    protected void initViews() {
        RecyclerView rv = (RecyclerView)this.findViewCached(ResIds.rv);
        rv.setLayoutManager(new GridLayoutManager(this.appContext, 3));
        rv = (RecyclerView)this.findViewCached(ResIds.rv);
        rv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override  // OnItemClickListener
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Remember the clicked book; it is opened once openSelected runs
                MoreActivity.this.setSelected(MoreActivity.this.getAdapter().getItem(position));
                MoreActivity.showAdOf(MoreActivity.this);
            }
        });
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                MoreActivity.this.finish();
            }
        });
        // The key defaults to 0 when absent, so the unfiltered case runs. Values 1 to 6 each
        // filter by one fixed category string. Any other value sets no list and no title.
        switch(this.getIntent().getIntExtra("type", 0)) {
            case 0: {
                ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).setTitle("小说");
                // Skips the first 40 rows and takes up to 30, so a table of 100 rows gives rows 41
                // to 70 in the order the query returns them. A table of 50 gives rows 41 to 50.
                this.adapter.setList(LitePal.limit(30).offset(40).find(XsModel.class));
                break;
            }
            case 1: {
                // "type = ?" is an exact match with the category bound to the placeholder, unlike
                // the substring LIKE search in FlActivity.
                this.adapter.setList(LitePal.where("type = ?", "修仙").find(XsModel.class));
                break;
            }
            case 2: {
                this.adapter.setList(LitePal.where("type = ?", "历史").find(XsModel.class));
                break;
            }
            case 3: {
                this.adapter.setList(LitePal.where("type = ?", "武侠").find(XsModel.class));
                break;
            }
            case 4: {
                this.adapter.setList(LitePal.where("type = ?", "玄幻").find(XsModel.class));
                break;
            }
            case 5: {
                this.adapter.setList(LitePal.where("type = ?", "科幻").find(XsModel.class));
                break;
            }
            case 6: {
                this.adapter.setList(LitePal.where("type = ?", "谍战").find(XsModel.class));
                break;
            }
        }
    }

    @Override
    protected void openSelected() {
        super.openSelected();
        ((RecyclerView)this.findViewCached(ResIds.rv)).post(new Runnable() {
            @Override
            public final void run() {
                // Does nothing when no tap stored a record.
                if(MoreActivity.this.getSelected() != null) {
                    AppContext host = MoreActivity.hostOf(MoreActivity.this);
                    XsModel model = MoreActivity.this.getSelected();
                    String name = model.name;
                    model = MoreActivity.this.getSelected();
                    ArticleDetailActivity.start(host, name, model.content);
                }

                // Runs in both branches, so each tap opens at most once.
                MoreActivity.this.setSelected(null);
            }
        });
    }

    /**
     * Calls findViewById only when the cache holds no non-null view for the id. Found views are
     * reused on later calls.
     */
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

    public final BookAdapter getAdapter() {
        return this.adapter;
    }

    public final XsModel getSelected() {
        return this.selected;
    }

    public final void setSelected(XsModel model) {
        this.selected = model;
    }

    public static final class Launcher {
        private Launcher() {
            super();
        }

        public final void start(Context context, int type) {
            // The int is boxed and sent as the "type" extra, which initViews reads back with
            // getIntExtra.
            AnkoInternals.internalStartActivity(context, MoreActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(type))});
        }
    }

}
