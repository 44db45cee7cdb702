/*
 * Collects a new book record (name, a picked book file and a cover image) into one SjModel and
 * saves it. Tapping the cover or the book label only stores a pending action in action and calls
 * showAd(). The picker is opened later by the runnable that onPostCreate posts: it reads action,
 * asks PermissionUtil for storage access, launches the matching launcher and resets action to -1.
 * Each launcher's callback writes its result into the shared model, and the save button checks the
 * three inputs before persisting.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import tai.mengzhu.circle.ResIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.SjModel;
import tai.mengzhu.circle.util.PermissionUtil;

public final class AddsjActivity extends BaseActivity {
    /**
     * Launches CheckFileActivity; its callback reads the "title" and "path" extras that activity
     * returns.
     */
    private ActivityResultLauncher<Intent> fileLauncher;
    /**
     * Single-image picker for the cover; results arrive in the callback registered in initView.
     */
    private ActivityResultLauncher<PickMediaParams> imageLauncher;
    /**
     * Map from view id to view, created on first use by getViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * Filled piece by piece by the two result callbacks and the save handler, then persisted once
     * by save().
     */
    private SjModel model = new SjModel();
    /**
     * -1 means no pick is pending; the click handlers set it and the runnable posted in
     * onPostCreate consumes it.
     */
    private int action = -1;

    @Override
    protected void initView() {
        ((QMUITopBarLayout) getViewCached(ResIds.topBar)).setTitle("书籍添加");
        ((QMUITopBarLayout) getViewCached(ResIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddsjActivity.this.finish();
            }
        });
        ((ImageView) getViewCached(ResIds.cover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only records which picker is wanted; nothing opens until the runnable posted in
                // onPostCreate sees this value.
                AddsjActivity.this.setAction(0);
                AddsjActivity.this.showAd();
            }
        });
        // Registered during view setup rather than at click time, because AndroidX only accepts
        // registration before the activity is started.
        this.imageLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult it) {
                if (it.isPicked()) {
                    // With setMaxCount(1) in the launch parameters, index 0 is the only picked
                    // image; its path is both shown through Glide and kept as the cover path that
                    // save checks.
                    Glide.with(AddsjActivity.this.context).load(it.getResultData().get(0).getPath()).into((ImageView) AddsjActivity.this.getViewCached(ResIds.cover));
                    AddsjActivity.this.getModel().imagepath = it.getResultData().get(0).getPath();
                }
            }
        });
        RecyclerView rv = (RecyclerView) getViewCached(ResIds.rv);
        // Four columns per row.
        rv.setLayoutManager(new GridLayoutManager(this.context, 4));
        this.fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                // A cancelled pick leaves the label and model.path unchanged; a success with no
                // Intent sets both to null, which the save check then rejects.
                if (it.getResultCode() == RESULT_OK) {
                    TextView textView = (TextView) AddsjActivity.this.getViewCached(ResIds.tvBook);
                    Intent data = it.getData();
                    textView.setText(data != null ? data.getStringExtra("title") : null);
                    SjModel model = AddsjActivity.this.getModel();
                    Intent data2 = it.getData();
                    model.path = data2 != null ? data2.getStringExtra("path") : null;
                }
            }
        });
        ((TextView) getViewCached(ResIds.tvBook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same deferred pattern as the cover: 1 selects the book-file picker in the posted
                // runnable.
                AddsjActivity.this.setAction(1);
                AddsjActivity.this.showAd();
            }
        });
        ((QMUIAlphaImageButton) getViewCached(ResIds.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText inputst = (EditText) AddsjActivity.this.getViewCached(ResIds.inputst);
                CharSequence name = inputst.getText();
                // Checks run name, book file, cover in that order and stop at the first empty one
                // with a toast, so nothing is saved until all three are set.
                if (name == null || name.length() == 0) {
                    Toast toast = Toast.makeText(AddsjActivity.this, "书籍名称不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                CharSequence path = AddsjActivity.this.getModel().path;
                if (path == null || path.length() == 0) {
                    Toast toast = Toast.makeText(AddsjActivity.this, "书籍不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                CharSequence imagepath = AddsjActivity.this.getModel().imagepath;
                if (imagepath == null || imagepath.length() == 0) {
                    Toast toast = Toast.makeText(AddsjActivity.this, "书籍封面不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                SjModel model = AddsjActivity.this.getModel();
                EditText inputst2 = (EditText) AddsjActivity.this.getViewCached(ResIds.inputst);
                // The name is read from the field only now, at save time, while path and imagepath
                // were stored earlier by the callbacks.
                model.name = inputst2.getText().toString();
                // Both counters start at zero for a newly added book.
                AddsjActivity.this.getModel().num = 0;
                AddsjActivity.this.getModel().tatol = 0;
                AddsjActivity.this.getModel().save();
                // Closing right after save means each screen instance saves at most one record.
                AddsjActivity.this.finish();
            }
        });
        // Default category for every book added here; nothing on this screen changes it.
        this.model.type = "玄幻";
    }

    @Override
    protected void onPostCreate() {
        // The runnable is posted on the top bar, so it runs later from the UI thread's message
        // queue.
        super.onPostCreate();
        ((QMUITopBarLayout) getViewCached(ResIds.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // 0: pick a cover image, 1: pick a book file
                int action = AddsjActivity.this.getAction();
                if (action == 0) {
                    // The launcher runs only from onGranted, so a refused permission leaves the
                    // picker closed while action is still reset below.
                    PermissionUtil.request(AddsjActivity.this.context, new PermissionUtil.Callback() {
                        @Override
                        public final void onGranted() {
                            ActivityResultLauncher<PickMediaParams> launcher = AddsjActivity.this.imageLauncher;
                            // Null when registration has not happened yet; the launch is then
                            // skipped.
                            if (launcher != null) {
                                PickMediaParams params = new PickMediaParams();
                                params.image();
                                params.setMaxCount(1);
                                launcher.launch(params);
                            }
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                } else if (action == 1) {
                    PermissionUtil.request(AddsjActivity.this.context, new PermissionUtil.Callback() {
                        @Override
                        public final void onGranted() {
                            ActivityResultLauncher<Intent> launcher = AddsjActivity.this.getFileLauncher();
                            if (launcher != null) {
                                launcher.launch(new Intent(AddsjActivity.this.context, CheckFileActivity.class));
                            }
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
                // Reset on every run so that a later run without a new tap opens nothing; for
                // example, tap cover, action becomes 0, the picker opens once, action returns to
                // -1.
                AddsjActivity.this.setAction(-1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    /**
     * Looks each id up with findViewById once and reuses the result; a null lookup is stored but
     * retried on the next call, because get then returns null too.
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

    public final SjModel getModel() {
        return this.model;
    }

    public final ActivityResultLauncher<Intent> getFileLauncher() {
        return this.fileLauncher;
    }

    public final int getAction() {
        return this.action;
    }

    /**
     * The values used are -1, 0 and 1, as read by the runnable in onPostCreate.
     */
    public final void setAction(int i) {
        this.action = i;
    }
}
