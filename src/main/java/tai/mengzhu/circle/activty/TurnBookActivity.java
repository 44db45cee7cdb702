/*
 * Reader screen. It loads the book file named by the "path" extra into NurReaderView, puts the
 * "title" extra in the top bar, and on each page-change callback saves the current page and total
 * into the SjModel row given by the "id" extra. The view fields are filled through the ViewBinding
 * class.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.kuduu.ehsui.qy.R;
import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.f.b;
import g.d.a.h.e_2;
import g.d.a.h.f_2;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.SjModel;

public class TurnBookActivity extends BaseActivity implements g.d.a.g.a {
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Packs path, title and id as extras. initViews reads title and path, and c reads id.
     */
    public static void start(Context context, String title, String path, long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("path", path)
                .putExtra("title", title)
                .putExtra("id", id));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        // Anonymous subclass of b. Its b() returns e_2.a applied to the path extra.
        b epubBook = new b(this) {
            @Override
            public String b() {
                return e_2.a(path);
            }

            @Override
            public String e() {
                return "";
            }
        };
        epubBook.g(new f_2(this));
        epubBook.h(false);
        nurReaderView.h(epubBook);
        nurReaderView.setmPageChangeListeners(this);
    }

    /**
     * Each call loads the SjModel row with the "id" extra (0 when absent), then saves current into
     * num and total into tatol. For example, current 12 and total 300 store 12 and 300.
     */
    @Override
    public void c(int current, int total, float readingProgress) {
        Log.i("8899", "onChange: "+current);
        SjModel model = LitePal.find(SjModel.class, getIntent().getLongExtra("id", 0L));
        model.num = current;
        model.tatol = total;
        model.save();
    }
}
