package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

/**
 * Search results: cover, name and type per XsModel.
 */
public class BookAdapter extends g.a.a.a.a.a<XsModel, BaseViewHolder> {

    public BookAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void i(BaseViewHolder holder, XsModel model) {
        // launcher_icon and ic_qs are passed as the two fallback images, so a missing or failed
        // cover still shows an icon.
        com.bumptech.glide.i_2 drawableRequestBuilder = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b.u(p()).s(model.image)
                .Q(R.mipmap.launcher_icon))
                .g(R.mipmap.ic_qs)
                ;
        drawableRequestBuilder.p0(((ImageView) holder.getView(R.id.iv)));
        holder.setText(R.id.tv1, model.name);
        holder.setText(R.id.tv2, model.type);
    }
}
