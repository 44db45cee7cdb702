/*
 * Shows Tab3typeMdoel entries as tab3_item1 rows, each with a Glide-loaded image and the type and
 * ms texts.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.Tab3typeMdoel;

public class Tab3Adapter extends BaseQuickAdapter<Tab3typeMdoel, BaseViewHolder> {

    public Tab3Adapter() {
        // The rows come from Tab3typeMdoel.getlist() at construction, so the adapter has data
        // before any caller sets a list.
        super(R.layout.tab3_item1, Tab3typeMdoel.getlist());
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3typeMdoel model) {
        // Shows launcher_icon while the image loads and ic_qs if the load fails.
        Glide.with(getContext()).load(model.img)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv1,model.type);
        holder.setText(R.id.tv2,model.ms);
    }
}
