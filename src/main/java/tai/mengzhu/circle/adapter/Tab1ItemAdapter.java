package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

/**
 * Cover and name list that uses the same fallback icons as the search and shelf lists.
 */
public class Tab1ItemAdapter extends g.a.a.a.a.a<XsModel, BaseViewHolder> {
    public Tab1ItemAdapter() {
        super(R.layout.tab1_item1);
    }

    @Override
    protected void i(BaseViewHolder holder, XsModel model) {
        com.bumptech.glide.i_2 drawableRequestBuilder = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b.u(p()).s(model.image)
                .Q(R.mipmap.launcher_icon))
                .g(R.mipmap.ic_qs)
                ;
        drawableRequestBuilder.p0(((ImageView) holder.getView(R.id.iv)));
        holder.setText(R.id.tv,model.name);
    }
}
