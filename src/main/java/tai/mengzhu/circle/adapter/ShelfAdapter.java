/*
 * Binds SjModel items into item_sjsj rows, showing the cover from imagepath through Glide and the
 * name underneath.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.SjModel;

public class ShelfAdapter extends BaseQuickAdapter<SjModel, BaseViewHolder> {

    public ShelfAdapter() {
        super(R.layout.item_sjsj);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjModel model) {
        // Shows launcher_icon while the image loads and ic_qs if the load fails, so a row never
        // has an empty cover.
        Glide.with(getContext()).load(model.imagepath)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv1, model.name);
    }
}
