package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the annotated fields of CheckFileActivity to the layout ids. Each lookup is by id and
 * checked against the expected view type.
 */
public class CheckFileActivity_ViewBinding implements Unbinder {
    public CheckFileActivity_ViewBinding(CheckFileActivity checkFileActivity, View view) {
        checkFileActivity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        checkFileActivity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        checkFileActivity.checkAll = c.c(view, R.id.checkall, "field 'checkAll'", TextView.class);
        checkFileActivity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        checkFileActivity.bannerView2 = c.c(view, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }
}
