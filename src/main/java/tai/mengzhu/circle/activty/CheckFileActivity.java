/*
 * Lets the user pick a .txt book from external storage and returns its title and path to the
 * caller. initView starts a background thread that walks the storage root recursively into
 * documents, then hands the list to the adapter on the UI thread. Tapping an item stores its
 * position and calls showAd(). The runnable posted from onPostCreate turns that position into a
 * RESULT_OK Intent and finishes.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.adapter.DocumentAdapter;
import tai.mengzhu.circle.entity.DocumentModel;

public class CheckFileActivity extends BaseActivity {

    /**
     * Filled by CheckFileActivity_ViewBinding, so these fields must keep their names and
     * non-private access.
     */
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.checkall)
    TextView checkAll;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private DocumentAdapter adapter;
    private List<DocumentModel> documents;
    private File rootDir;
    /**
     * -1 means nothing is chosen; set by the item click and cleared by the posted runnable.
     */
    private int selectedIndex = -1;
    /**
     * Passed unchanged into every DocumentModel built by the scan.
     */
    private int fileType = 3;


    /**
     * Depth-first walk: subdirectories recurse, and files whose name ends with "." plus suffix are
     * appended. With "txt", "a.txt" matches, while "a.TXT" and a file named "txt" do not, since
     * endsWith is case-sensitive and needs the dot.
     */
    private void collectFiles(File file, String suffix, int type) {

        File[] files = file.listFiles();
        // listFiles returns null for unreadable folders or non-directories, which are then
        // skipped.
        if (files != null) {
            for (File file2 : files) {
                if (file2.isDirectory()) {
                    collectFiles(file2, suffix, type);
                } else if (file2.getName().endsWith("." + suffix)) {
                    documents.add(new DocumentModel(file2.getName(), file2.getPath(), type));
                }
            }
        }

    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onCloseClick(view));
        topBar.setTitle("书籍");
        checkAll.setText("书籍");
        showBanner(bannerView, bannerView2);
        // The list is created before the scan thread starts, and the scan only appends to it.
        this.documents = new ArrayList<>();
        this.adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                selectedIndex = i;
                CheckFileActivity.this.showAd();
            }
        });
        rootDir = Environment.getExternalStorageDirectory();
        showLoading("");
        // The walk touches documents only off the main thread; the adapter gets the list inside
        // runOnUiThread after the walk finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                collectFiles(rootDir, "txt", fileType);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        adapter.setList(documents);
                        // Hides the indicator shown by showLoading above once results are
                        // displayed.
                        hideLoading();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Runs only after an item tap; without one the screen stays open.
                if (selectedIndex != -1) {
                    DocumentModel documentModel = adapter.getItem(selectedIndex);
                    Intent intent = new Intent();
                    intent.putExtra("title", documentModel.getTitle());
                    intent.putExtra("path", documentModel.getPath());
                    // The caller checks RESULT_OK before reading the extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Cleared so a later run of this runnable does not return the same item again.
                selectedIndex = -1;
            }
        });
    }
}
