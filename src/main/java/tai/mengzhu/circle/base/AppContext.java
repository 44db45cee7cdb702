/*
 * Gives subclasses a fixed creation order: onCreate inflates getLayoutId(), binds ButterKnife
 * fields against that layout, and only then calls initView(), so views exist when initView runs.
 * The binding is released in onDestroy, and a loading dialog can be shown and hidden.
 */
package tai.mengzhu.circle.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base activity: sets the layout of getLayoutId(), binds ButterKnife, then runs initView().
 */
public abstract class AppContext extends AppCompatActivity {
    private Unbinder unbinder;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, which must have run before this.
        unbinder.unbind();
    }

    /**
     * Each call builds a new dialog and overwrites loading, so hideLoading dismisses only the most
     * recent one.
     */
    public void showLoading(String message) {
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loading.show();
    }

    public void hideLoading() {
        // loading stays null until showLoading has been called once.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
