/*
 * Binds ZjModel chapters into item_zj rows, with a heading built from the chapter number and the
 * chapter name.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kuduu.ehsui.qy.R;

import tai.mengzhu.circle.entity.ZjModel;
import tai.mengzhu.circle.util.NumberUtil;

public class ZjAdapter extends BaseQuickAdapter<ZjModel, BaseViewHolder> {
    public ZjAdapter() {
        super(R.layout.item_zj);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZjModel model) {
        // NumberUtil.toChinese turns the number into Chinese numerals, so chapter 12 gives 第一十二章.
        holder.setText(R.id.tv1, "第" + NumberUtil.toChinese(model.getZjnum()) + "章");
        holder.setText(R.id.tv2, model.getZjname());
    }
}
