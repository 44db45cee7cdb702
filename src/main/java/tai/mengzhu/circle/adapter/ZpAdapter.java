package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.ZpModel;

/**
 * Reuses the shelf item layout, so it needs the iv and tv1 ids.
 */
public class ZpAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ZpModel, BaseViewHolder> {
    public ZpAdapter() {
        super(R.layout.item_sjsj);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZpModel model) {
        // Cover from getPath(), with the same two fallback icons as the shelf list.
        com.bumptech.glide.RequestBuilder drawableRequestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext()).load(model.getPath())
                .placeholder(R.mipmap.launcher_icon))
                .error(R.mipmap.ic_qs)
                ;
        drawableRequestBuilder.into(((ImageView) holder.getView(R.id.iv)));
        holder.setText(R.id.tv1,model.getName());
    }
}
