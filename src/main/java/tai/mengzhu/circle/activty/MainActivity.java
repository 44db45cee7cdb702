/*
 * Builds the launcher screen, where each button opens another screen and two lists send taps
 * onward. The search button passes the typed edit1 text to FlActivity. The fixed category list
 * maps row position p to MoreActivity type p + 1, leaving type 0 for the novel button. The grid of
 * the user's works is refilled from LitePal in onResume, so works added or edited on another
 * screen show when the user comes back.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.Tab3Adapter;
import tai.mengzhu.circle.adapter.ZpAdapter;
import tai.mengzhu.circle.entity.ZpModel;

/**
 * The launcher screen: search, the shelf, the novels, the six categories and the user's works.
 */
public class MainActivity extends BaseActivity {
    /**
     * Kept as a field because onResume refills it after initViews has attached it to rv1.
     */
    private final ZpAdapter zpAdapter = new ZpAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        findViewById(R.id.search).setOnClickListener(view ->
                FlActivity.LAUNCHER.start(this, ((EditText) findViewById(R.id.edit1)).getText().toString()));
        findViewById(R.id.shelf).setOnClickListener(view -> startActivity(new Intent(this, SjActivity.class)));
        findViewById(R.id.novel).setOnClickListener(view -> MoreActivity.LAUNCHER.start(this, 0));
        findViewById(R.id.add).setOnClickListener(view -> startActivity(new Intent(this, AddxsActivity.class)));
        Tab3Adapter tab3Adapter = new Tab3Adapter();
        // Row 0 opens type 1 and row 5 opens type 6; a tap on row 1 starts type 2.
        tab3Adapter.setOnItemClickListener((adapter, view, position) -> MoreActivity.LAUNCHER.start(this, position + 1));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(tab3Adapter);
        // Passing the work's stored id makes AddxsActivity edit that work in place rather than
        // create a new one.
        zpAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(this, AddxsActivity.class).putExtra("id", zpAdapter.getItem(position).getId())));
        RecyclerView rv1 = findViewById(R.id.rv1);
        rv1.setLayoutManager(new GridLayoutManager(this, 3));
        rv1.setAdapter(zpAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // findAll returns every stored ZpModel and sets no order here; an empty table leaves the
        // grid empty.
        zpAdapter.setList(LitePal.findAll(ZpModel.class));
    }
}
