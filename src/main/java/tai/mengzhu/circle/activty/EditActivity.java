/*
 * Edits one stored chapter, a ZjModel found by the "id" extra. initView copies its name and
 * content into two text fields and shows a heading built from its chapter number. The save control
 * only calls showAd(). Writing happens in the runnable posted from onPostCreate, which copies both
 * fields back into the model, saves it, shows a toast and closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import java.util.HashMap;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import tai.mengzhu.circle.ResIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.ZjModel;
import tai.mengzhu.circle.util.NumberUtil;

public final class EditActivity extends BaseActivity {
    private HashMap _$_findViewCache;
    /**
     * Null when LitePal finds no record for the id; the null checks below then skip reading and
     * writing it.
     */
    private ZjModel model;

    @Override
    protected void initView() {
        ((QMUIAlphaImageButton) getViewCached(ResIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditActivity.this.finish();
            }
        });
        ((QMUIVerticalTextView) getViewCached(ResIds.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Writes nothing itself; the write happens in the runnable posted from
                // onPostCreate.
                EditActivity.this.showAd();
            }
        });
        // 0L is used when the Intent has no "id" extra.
        this.model = LitePal.find(ZjModel.class, getIntent().getLongExtra("id", 0L));
        ZjModel it = this.model;
        EditText edit1 = (EditText) getViewCached(ResIds.edit1);
        edit1.setText(it != null ? it.getZjname() : null);
        EditText edit2 = (EditText) getViewCached(ResIds.edit2);
        edit2.setText(it != null ? it.getZjcontent() : null);
        TextView tvtitle = (TextView) getViewCached(ResIds.tvtitle);
        // The heading is 第, then the chapter number as returned by NumberUtil.toChinese, then 章.
        StringBuilder sb = new StringBuilder();
        sb.append('第');
        sb.append(it != null ? NumberUtil.toChinese(it.getZjnum()) : null);
        sb.append('章');
        tvtitle.setText(sb.toString());
        showBanner((FrameLayout) getViewCached(ResIds.bannerView), (FrameLayout) getViewCached(ResIds.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        ((QMUIVerticalTextView) getViewCached(ResIds.save)).post(new Runnable() {
            @Override
            public final void run() {
                // Unlike the other screens, there is no pending-action check: every run of this
                // runnable saves both fields and finishes the activity.
                ZjModel model = EditActivity.this.getModel();
                if (model != null) {
                    EditText text = (EditText) EditActivity.this.getViewCached(ResIds.edit1);
                    model.setZjname(text.getText().toString());
                }
                ZjModel model1 = EditActivity.this.getModel();
                if (model1 != null) {
                    EditText text = (EditText) EditActivity.this.getViewCached(ResIds.edit2);
                    model1.setZjcontent(text.getText().toString());
                }
                // ZjModel is used through its LitePalSupport type here, which is where save()
                // comes from.
                LitePalSupport support = EditActivity.this.getModel();
                if (support != null) {
                    support.save();
                }
                // The toast is shown whether or not a model was found and saved.
                Toast toast = Toast.makeText(EditActivity.this, "保存成功", Toast.LENGTH_SHORT);
                toast.show();
                EditActivity.this.finish();
            }
        });
    }

    /**
     * Lazily built id-to-view cache around findViewById; a null lookup is retried on the next
     * call.
     */
    public View getViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final ZjModel getModel() {
        return this.model;
    }
}
