/*
 * Displays one text on its own screen: start() packs a title and content into intent extras, and
 * initViews() reads them back under the same keys, putting the title in the QMUI top bar and the
 * content in the content TextView.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.kuduu.ehsui.qy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;

/**
 * Shows a book's title in the top bar and its content below.
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * The extra keys used here must match the ones initViews reads back.
     */
    public static void start(Context context, String title, String content) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class)
                .putExtra("title", title)
                .putExtra("content", content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("title"));
        // The back button only finishes this activity, returning to whichever screen started it.
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}
