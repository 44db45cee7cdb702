/*
 * Shows a list of strings as tabs whose background switches between tab1_typesel and tab1_typenor;
 * the highlight follows SelectableAdapter.selectPosition, which redraws the old and the new tab.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

public class Tab1TypeAdapter extends SelectableAdapter<String, BaseViewHolder> {

    public Tab1TypeAdapter() {
        super(R.layout.tab1_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, String model) {
        holder.setText(R.id.tv, model);
        // The selected background is chosen by comparing the stored selectedPosition with
        // getItemPosition(model).
        holder.setBackgroundResource(R.id.tv,
                selectedPosition == getItemPosition(model) ?
                        R.mipmap.tab1_typesel : R.mipmap.tab1_typenor);
    }
}
