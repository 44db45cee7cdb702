package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

/**
 * Image-only grid; it can track a selected row, but the selection does not change how a row is
 * drawn.
 */
public class Tab1ImageAdapter extends SelectableAdapter<XsModel, BaseViewHolder> {
    public Tab1ImageAdapter() {
        super(R.layout.tab1_item2);
    }
    @Override
    protected void i(BaseViewHolder holder, XsModel model) {
        // No fallback images are set here, unlike the other cover adapters.
        com.bumptech.glide.i_2 drawableRequestBuilder = com.bumptech.glide.b.u(p()).s(model.image);
        drawableRequestBuilder.p0(((ImageView) holder.getView(R.id.iv)));
    }
}
