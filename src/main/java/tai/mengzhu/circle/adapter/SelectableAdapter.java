/*
 * Adds single-item selection to BaseQuickAdapter: subclasses read selectedPosition in convert, and
 * selectPosition moves it and redraws the affected rows.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first row counts as selected until selectPosition is called.
     */
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns false without changes when the position is already selected or past the last item;
     * with 5 items and 0 selected, selectPosition(2) returns true, while selectPosition(5) returns
     * false.
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }
        if (position > getItemCount() - 1) {
            return false;
        }

        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Both rows are redrawn so the old one loses its highlight and the new one gains it.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);

        return true;
    }
}
