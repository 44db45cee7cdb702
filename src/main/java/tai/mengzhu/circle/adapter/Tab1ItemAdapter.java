/*
 * Binds XsModel items into tab1_item1 rows with a Glide-loaded cover and the name.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

public class Tab1ItemAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public Tab1ItemAdapter() {
        super(R.layout.tab1_item1);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel model) {
        // Unlike Tab1ImageAdapter, this load sets placeholder and error images, so rows show
        // launcher_icon while loading and ic_qs on failure.
        Glide.with(getContext()).load(model.image)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv,model.name);
    }
}
