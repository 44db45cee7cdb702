/*
 * Maps each name the activities use for a view onto the generated R.id constant, so lookups go
 * through this class rather than R directly.
 */
package tai.mengzhu.circle;

import com.kuduu.ehsui.qy.R;

/**
 * The view ids that the activities read, under the names they read them.
 */
public final class ResIds {
    public static final int back = R.id.back;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int confirm = R.id.confirm;
    public static final int cover = R.id.cover;
    public static final int coverBtn = R.id.coverBtn;
    public static final int edit1 = R.id.edit1;
    public static final int edit2 = R.id.edit2;
    public static final int edit3 = R.id.edit3;
    public static final int inputst = R.id.inputst;
    public static final int rv = R.id.rv;
    public static final int rv1 = R.id.rv1;
    public static final int save = R.id.save;
    /**
     * topBar and topbar are two names for the one R.id.topbar value, so either finds the same
     * view.
     */
    public static final int topBar = R.id.topbar;
    public static final int topbar = R.id.topbar;
    public static final int tvBook = R.id.tvBook;
    public static final int tvtitle = R.id.tvtitle;
}
