/*
 * Shows a three-column grid of XsModel records whose type or name contains the "Search" intent
 * extra, and opens a tapped record in ArticleDetailActivity. A tap stores the record in selected
 * and calls showAd. The inherited openSelected hook then posts a task that starts the detail
 * screen with the stored name and content, and clears selected. Views are fetched through
 * findViewCached, which keeps each findViewById result per id. Launcher.start is the way in,
 * putting the search text into the intent.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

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

public final class FlActivity extends BaseActivity {
    /**
     * Single shared launcher; its constructor is private, so callers start this screen through
     * this instance.
     */
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Created on first use by findViewCached; maps a view id to the View found for it.
     */
    private HashMap viewCache;
    /**
     * Record from the last tap, or null when no open is pending; reset to null by the task
     * openSelected posts.
     */
    private XsModel selected;
    private BookAdapter adapter = new BookAdapter();

    /**
     * Static accessor so the anonymous listener classes can reach the inherited appContext field.
     */
    public static final AppContext hostOf(FlActivity activity) {
        return activity.appContext;
    }

    public static final void showAdOf(FlActivity activity) {
        activity.showAd();
    }

    @Override
    protected int getLayoutId() {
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
                FlActivity.this.setSelected(FlActivity.this.getAdapter().getItem(position));
                FlActivity.showAdOf(FlActivity.this);
            }
        });
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(View view) {
                FlActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findViewCached(ResIds.topbar)).setTitle("搜索");
        // Value put under this key by Launcher.start.
        String search = this.getIntent().getStringExtra("Search");
        this.adapter.setList(LitePal.findAll(XsModel.class));
        // Replaces the full list loaded on the line above. The first array element is the SQL
        // condition, and the next two fill its two ? placeholders in order. Wrapping the term in %
        // makes it a substring match: "abc" matches a name such as "xabcx" or a type containing
        // "abc".
        this.adapter.setList(LitePal.where(new String[]{"type like ?  or name like ?", "%" + search + "%", "%" + search + "%"}).find(XsModel.class));
        // With no match the screen closes and a short toast reports the empty result.
        if(this.adapter.getItemCount() == 0) {
            this.finish();
            Toast toast = Toast.makeText(this, "暂未搜索到内容", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    protected void openSelected() {
        // Base behaviour runs first. The screen-specific work is posted to the RecyclerView so it
        // runs later on the UI thread rather than inside this call.
        super.openSelected();
        ((RecyclerView)this.findViewCached(ResIds.rv)).post(new Runnable() {
            @Override
            public final void run() {
                // Skips the launch when no tap has stored a record, for example when openSelected
                // runs without a preceding item click.
                if(FlActivity.this.getSelected() != null) {
                    AppContext host = FlActivity.hostOf(FlActivity.this);
                    XsModel model = FlActivity.this.getSelected();
                    String name = model.name;
                    model = FlActivity.this.getSelected();
                    ArticleDetailActivity.start(host, name, model.content);
                }

                // Cleared in both branches, so a later openSelected without a new tap opens
                // nothing.
                FlActivity.this.setSelected(null);
            }
        });
    }

    /**
     * Calls findViewById only on a cache miss and serves later calls for the same id from
     * viewCache. A null result is stored, but a stored null also reads as a miss, so that lookup
     * is retried next time.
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

        public final void start(Context context, String type) {
            // The Anko helper builds an Intent for FlActivity, adds each Pair as an extra (here
            // "Search" mapped to type) and starts it from context.
            AnkoInternals.internalStartActivity(context, FlActivity.class, new Pair[]{TuplesKt.to("Search", type)});
        }
    }

}
