package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.SjModel;

/**
 * Shelf items: cover from imagepath plus the name.
 */
public class ShelfAdapter extends g.a.a.a.a.a<SjModel, BaseViewHolder> {

    public ShelfAdapter() {
        super(R.layout.item_sjsj);
    }

    @Override
    protected void i(BaseViewHolder holder, SjModel model) {
        // Same fallback icons as the other cover lists, so missing covers look the same
        // everywhere.
        com.bumptech.glide.i_2 drawableRequestBuilder = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b.u(p()).s(model.imagepath)
                .Q(R.mipmap.launcher_icon))
                .g(R.mipmap.ic_qs)
                ;
        drawableRequestBuilder.p0(((ImageView) holder.getView(R.id.iv)));
        holder.setText(R.id.tv1, model.name);
    }
}
