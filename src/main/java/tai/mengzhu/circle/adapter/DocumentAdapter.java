/*
 * Binds DocumentModel items into check_file_item rows, each with the same fixed text-file icon and
 * the model's title.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.DocumentModel;

public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel model) {
        holder.setImageResource(R.id.img, R.mipmap.cell_txt);
        // The title id is taken from the banner library's R class rather than the app's own R.
        holder.setText(com.youth.banner.R.id.title, model.getTitle());
    }
}
