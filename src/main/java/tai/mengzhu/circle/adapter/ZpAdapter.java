package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.ZpModel;

/**
 * Reuses the shelf item layout, so it needs the iv and tv1 ids.
 */
public class ZpAdapter extends g.a.a.a.a.a<ZpModel, BaseViewHolder> {
    public ZpAdapter() {
        super(R.layout.item_sjsj);
    }

    @Override
    protected void i(BaseViewHolder holder, ZpModel model) {
        // Cover from getPath(), with the same two fallback icons as the shelf list.
        com.bumptech.glide.i_2 drawableRequestBuilder = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b.u(p()).s(model.getPath())
                .Q(R.mipmap.launcher_icon))
                .g(R.mipmap.ic_qs)
                ;
        drawableRequestBuilder.p0(((ImageView) holder.getView(R.id.iv)));
        holder.setText(R.id.tv1,model.getName());
    }
}
