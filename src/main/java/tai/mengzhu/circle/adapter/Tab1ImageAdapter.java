/*
 * Shows only each XsModel's image in tab1_item2 rows; convert does not read selectedPosition, so
 * selecting a row only makes it rebind with the same image.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

public class Tab1ImageAdapter extends SelectableAdapter<XsModel, BaseViewHolder> {
    public Tab1ImageAdapter() {
        super(R.layout.tab1_item2);
    }
    @Override
    protected void convert(BaseViewHolder holder, XsModel model) {
        Glide.with(getContext()).load(model.image).into((ImageView) holder.getView(R.id.iv));
    }
}
