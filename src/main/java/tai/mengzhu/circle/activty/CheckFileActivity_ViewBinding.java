/*
 * Binds the five views CheckFileActivity marks with @BindView by looking each id up in the given
 * root view and casting it to the field's type; unbind clears those fields and the target
 * reference.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CheckFileActivity_ViewBinding implements Unbinder {
    private CheckFileActivity target;

    public CheckFileActivity_ViewBinding(CheckFileActivity checkFileActivity, View view) {
        this.target = checkFileActivity;
        // findRequiredViewAsType throws if the id is missing from the layout, naming the field in
        // its message.
        checkFileActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        checkFileActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        checkFileActivity.checkAll = Utils.findRequiredViewAsType(view, R.id.checkall, "field 'checkAll'", TextView.class);
        checkFileActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        checkFileActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Dropping the references lets the views be collected after unbinding.
        target.topBar = null;
        target.list = null;
        target.checkAll = null;
        target.bannerView = null;
        target.bannerView2 = null;
        target = null;
    }
}
