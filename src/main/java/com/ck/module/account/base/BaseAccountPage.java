/*
 * Base for account pages shown inside a floating-ball host page: init inflates a shared frame,
 * asks the subclass for its content view, places it in the frame's content area, then calls the
 * subclass's setupViews. The frame also holds a loading overlay that starts hidden, is raised by
 * showLoadingView or showLoading, and is lowered by hideLoading, refresh2 or showError2. Every
 * view field stays null until init has run, so init must come before any call that touches the
 * views.
 */
package com.ck.module.account.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.loading.AVLoadingIndicatorView;
import com.ck.module.floatball.BasePage;

public abstract class BaseAccountPage
{
    /**
     * Public, as are host and the page itself, because listener classes in other packages reach
     * the host through the page to navigate.
     */
    public Activity activity;
    public BasePage host;
    private View rootView;
    private RelativeLayout contentLayout;
    private RelativeLayout loadingLayout;
    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Copies the activity from the host, so the host must already hold its activity when a page is
     * constructed.
     */
    public BaseAccountPage(BasePage host)
    {
        this.host = host;
        activity = host.activity;
    }

    protected abstract View createContentView();

    public BaseAccountPage init()
    {
        rootView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_base_view_layout", activity), null);

        contentLayout = (RelativeLayout) rootView.findViewById(
                ResourceUtils.getIdId("rsdk_fw_bv_content_rl", activity));
        loadingLayout = (RelativeLayout) rootView.findViewById(
                ResourceUtils.getIdId("rsdk_fw_bv_loading_rl", activity));
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(
                ResourceUtils.getIdId("rsdk_fw_bv_loading_avi", activity));

        // The overlay starts hidden even though its indicator is shown, so loading only becomes
        // visible through showLoadingView or showLoading.
        loadingLayout.setVisibility(View.GONE);
        loadingIndicator.show();

        loadingLayout.setOnTouchListener(new TouchBlocker(this));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // createContentView runs here, before setupViews, so a subclass's view fields are bound by
        // the time setupViews uses them.
        contentLayout.addView(createContentView(), lp);

        setupViews();

        return this;
    }

    /**
     * animType is not read; this does the same as showLoadingView.
     */
    protected void showLoading(int animType) {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingIndicator.show();
    }

    public View getRootView() { return rootView; }
    /**
     * Lowers the overlay and reruns setupViews, which in the subclasses resets the page state and
     * rebinds its listeners.
     */
    public void refresh2() { loadingLayout.setVisibility(View.GONE); setupViews(); }
    public void showError2(String error) { loadingLayout.setVisibility(View.GONE); if (!TextUtils.isEmpty(error)) ToastUtils.showShort(activity, error); }
    public void showLoadingView() { loadingLayout.setVisibility(View.VISIBLE); loadingIndicator.show(); }
    public void hideLoading() { loadingLayout.setVisibility(View.GONE); }

    protected abstract void setupViews();
    public void onDestroy() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
