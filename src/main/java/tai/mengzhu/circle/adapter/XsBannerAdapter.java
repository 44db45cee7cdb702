/*
 * Feeds XsModel items to a youth Banner: onCreateHolder inflates a tab2_item page and keeps its
 * views in a BannerViewHolder, and onBindView fills the image and title for each position.
 */
package tai.mengzhu.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import tai.mengzhu.circle.entity.XsModel;

public class XsBannerAdapter extends BannerAdapter<XsModel, XsBannerAdapter.BannerViewHolder> {

    public XsBannerAdapter(List<XsModel> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, XsModel data, int position, int size) {
        // The loading drawable is requested as a thumbnail and shown until the full image arrives;
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk for
        // reuse.
        Glide.with(holder.itemView).load(data.image)
                .thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // The page caption shows the mdesc field, not the name.
        holder.titleView.setText(data.mdesc);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the banner's RecyclerView adds the view to the parent
        // itself.
        View root = inflater.inflate(R.layout.tab2_item, parent, false);
        return new BannerViewHolder(root);
    }

    /**
     * Looks up the image and caption views once per page, so each bind only sets their content.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView2 imageView;
        TextView titleView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv);
            titleView = view.findViewById(R.id.tv1);
            TextView author = view.findViewById(R.id.tv2);
            TextView intro = view.findViewById(R.id.lj);
        }
    }
}
