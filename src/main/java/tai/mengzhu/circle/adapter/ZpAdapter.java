package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.ZpModel;

/**
 * Reuses the shelf item layout, so it needs the iv and tv1 ids.
 */
public class ZpAdapter extends BaseQuickAdapter<ZpModel, BaseViewHolder> {
    public ZpAdapter() {
        super(R.layout.item_sjsj);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZpModel model) {
        // Cover from getPath(), with the same two fallback icons as the shelf list.
        Glide.with(getContext()).load(model.getPath())
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv1,model.getName());
    }
}
