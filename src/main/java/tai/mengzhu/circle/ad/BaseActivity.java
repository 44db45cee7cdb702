package tai.mengzhu.circle.ad;

import android.content.Context;
import android.view.ViewGroup;

import tai.mengzhu.circle.base.AppContext;

/**
 * Base of the screens that show ads. No ad SDK is in this build: showAd is a plain stand-in that
 * runs the after-ad hook at once, and showBanner leaves its containers empty.
 */
public abstract class BaseActivity extends AppContext {
    /**
     * This activity under two types, for code that asks for either.
     */
    protected Context context = this;
    protected AppContext appContext = this;

    /**
     * Subclasses override initViews; it runs after the layout is set and bound.
     */
    @Override
    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    /**
     * openSelected has already run when showAd returns; callers must not wait for it.
     */
    public void showAd() {
        onPostCreate();
    }

    public void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    /**
     * The after-ad hook; openSelected is the same hook under its other name.
     */
    protected void onPostCreate() {
        openSelected();
    }

    protected void openSelected() {
    }
}
