/*
 * Fills TurnBookActivity's topbar and nurReaderView fields from the source view by id, and clears
 * them in unbind. findRequiredViewAsType fails, naming the field, when a view is missing or has
 * the wrong type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuduu.ehsui.qy.R;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TurnBookActivity_ViewBinding implements Unbinder {
    private TurnBookActivity target;

    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.nurReaderView = Utils.findRequiredViewAsType(source, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.nurReaderView = null;
        // Also drops the activity reference, so the binding holds nothing after unbind.
        target = null;
    }
}
