/*
 * Creates or edits a ZpModel record with a name, cover image, introduction and category. When the
 * launching Intent carries an "id" extra, the stored record replaces the fresh model and its
 * fields are copied into the form. Tapping the cover sets action to 1 and calls showAd(). The
 * runnable posted from onPostCreate then asks for storage permission and opens a single-image
 * picker, whose callback shows the image and stores its path in the model. The confirm button
 * checks the form, copies the texts into the model and saves it.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import org.litepal.LitePal;

import tai.mengzhu.circle.ResIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.ZpModel;
import tai.mengzhu.circle.util.PermissionUtil;

public final class AddxsActivity extends BaseActivity {
    private ActivityResultLauncher<PickMediaParams> imageLauncher;
    private HashMap _$_findViewCache;
    /**
     * -1 means no pick is pending and 1 asks for the cover picker; only the cover handler sets it
     * and nothing here clears it.
     */
    private int action = -1;
    /**
     * Starts empty for a new record and is swapped for the stored one in initView when an id is
     * passed.
     */
    private ZpModel model = new ZpModel();

    @Override
    protected void initView() {
        ((QMUIAlphaImageButton) getViewCached(ResIds.coverBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only marks the request; the picker opens when the runnable posted in
                // onPostCreate reads this.
                AddxsActivity.this.action = 1;
                AddxsActivity.this.showAd();
            }
        });
        ((QMUIAlphaImageButton) getViewCached(ResIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddxsActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) getViewCached(ResIds.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText edit1 = (EditText) AddxsActivity.this.getViewCached(ResIds.edit1);
                CharSequence name = edit1.getText();
                // Checks run name, cover, introduction, category in that order; the first empty
                // one shows its toast and stops the save.
                if (name == null || name.length() == 0) {
                    Toast toast = Toast.makeText(AddxsActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // The cover path comes from the model, set either by the picker callback or by the
                // record loaded for editing, so an edited record with a cover passes this check
                // without a new pick.
                CharSequence path = AddxsActivity.this.getModel().getPath();
                if (path == null || path.length() == 0) {
                    Toast toast = Toast.makeText(AddxsActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                EditText edit2 = (EditText) AddxsActivity.this.getViewCached(ResIds.edit2);
                CharSequence intro = edit2.getText();
                if (intro == null || intro.length() == 0) {
                    Toast toast = Toast.makeText(AddxsActivity.this, "书籍简介不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                EditText edit3 = (EditText) AddxsActivity.this.getViewCached(ResIds.edit3);
                CharSequence type = edit3.getText();
                if (type == null || type.length() == 0) {
                    Toast toast = Toast.makeText(AddxsActivity.this, "书籍分类不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                ZpModel model = AddxsActivity.this.getModel();
                // edit1 holds the name, edit3 the category and edit2 the introduction, matching
                // how initView fills them when editing.
                model.setName(((EditText) AddxsActivity.this.getViewCached(ResIds.edit1)).getText().toString());
                model.setType(((EditText) AddxsActivity.this.getViewCached(ResIds.edit3)).getText().toString());
                model.setJanjie(((EditText) AddxsActivity.this.getViewCached(ResIds.edit2)).getText().toString());
                // Saves whichever model object is current: the new one, or the record loaded by
                // id.
                AddxsActivity.this.getModel().save();
                AddxsActivity.this.finish();
            }
        });
        // Registration happens during view setup because AndroidX rejects registration once the
        // activity is started.
        this.imageLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult it) {
                if (it.isPicked()) {
                    // The launch sets a max count of 1, so index 0 is the only result; the same
                    // path feeds the button image and the model.
                    Glide.with(AddxsActivity.this.context).load(it.getResultData().get(0).getPath()).into((QMUIAlphaImageButton) AddxsActivity.this.getViewCached(ResIds.coverBtn));
                    AddxsActivity.this.getModel().setPath(it.getResultData().get(0).getPath());
                }
            }
        });
        showBanner((FrameLayout) getViewCached(ResIds.bannerView), (FrameLayout) getViewCached(ResIds.bannerView2));
        // Without an "id" extra the form starts blank and confirm creates a new record.
        if (getIntent().hasExtra("id")) {
            this.model = LitePal.find(ZpModel.class, getIntent().getLongExtra("id", 0L));
            ((EditText) getViewCached(ResIds.edit1)).setText(this.model.getName());
            ((EditText) getViewCached(ResIds.edit3)).setText(this.model.getType());
            ((EditText) getViewCached(ResIds.edit2)).setText(this.model.getJanjie());
            // Shows the stored cover so the user sees it before deciding whether to pick another.
            Glide.with(this.context).load(this.model.getPath()).into((QMUIAlphaImageButton) getViewCached(ResIds.coverBtn));
        }
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        ((QMUIAlphaImageButton) getViewCached(ResIds.coverBtn)).post(new Runnable() {
            @Override
            public final void run() {
                // Only action 1 triggers a launch; any other value does nothing.
                if (AddxsActivity.this.action == 1) {
                    PermissionUtil.request(AddxsActivity.this.context, new PermissionUtil.Callback() {
                        @Override
                        public final void onGranted() {
                            // Skipped when the launcher has not been registered yet.
                            ActivityResultLauncher<PickMediaParams> launcher = AddxsActivity.this.imageLauncher;
                            if (launcher != null) {
                                PickMediaParams params = new PickMediaParams();
                                params.image();
                                params.setMaxCount(1);
                                launcher.launch(params);
                            }
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addxs;
    }

    /**
     * Caches findViewById results by id in a lazily created map; a null result is stored but
     * looked up again on the next call.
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

    public final ZpModel getModel() {
        return this.model;
    }
}
