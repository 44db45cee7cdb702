/*
 * Binds XsModel items into item_search rows for a RecyclerView: each row gets a cover image loaded
 * by Glide and two text fields for the name and type.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.XsModel;

public class BookAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {

    public BookAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel model) {
        // Shows launcher_icon while the image loads and ic_qs if the load fails.
        Glide.with(getContext()).load(model.image)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv1, model.name);
        holder.setText(R.id.tv2, model.type);
    }
}
