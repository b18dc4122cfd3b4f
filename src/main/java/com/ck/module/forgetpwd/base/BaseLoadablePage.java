/*
 * Base for pages that wrap their content in a shared layout with a loading overlay. inflateView
 * must run first: it inflates the base layout, finds the containers, hides the overlay, builds the
 * subclass view through createContentView, adds it at full size and then calls bindEvents. refresh
 * re-runs bindEvents without inflating again. The overlay and toast methods use loadingContainer,
 * which is only set in inflateView. T is the type that the chaining methods return as this.
 */
package com.ck.module.forgetpwd.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.loading.AVLoadingIndicatorView;
import com.ck.module.login.LoginPageManager;

public abstract class BaseLoadablePage<T> {
    protected View pageView;
    private RelativeLayout loadingContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private RelativeLayout contentContainer;
    public Activity activity;
    private View rootView;
    public LoginPageManager host;

    public BaseLoadablePage(Activity act, LoginPageManager host) {
        this.activity = act;
        this.host = host;
    }

    protected abstract View createContentView();

    protected void showLoadingOverlay(int loadingType) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIndicator.show();
    }

    protected abstract void bindEvents();

    /**
     * Hides the overlay first, then dismisses the host navigator.
     */
    public void dismissDialog() {
        hideProgress();
        host.getNavigator().dismiss();
    }

    public void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    public void showMessage(int code, String message) {
        showToast(message);
    }

    public void showToast(String warning) {
        // Hiding the overlay here lets any presenter callback that ends in a toast also end the
        // loading state started by showLoading.
        loadingContainer.setVisibility(View.GONE);
        // After release sets activity to null, the toast is skipped. The text is shown through the
        // application context.
        if (activity != null) {
            ToastUtils.showShort(activity.getApplicationContext(), warning);
        }
    }

    /**
     * Clears the view and activity references, so later toasts are skipped. The unchecked cast
     * returns this page as T.
     */
    public T release() {
        loadingContainer.setVisibility(View.GONE);
        pageView = null;
        rootView = null;
        activity = null;
        return (T) this;
    }

    public T inflateView() {
        rootView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_base_view_layout", activity), null);
        contentContainer = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_bv_content_rl", activity));
        loadingContainer = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_bv_loading_rl", activity));
        loadingIndicator = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_bv_loading_avi", activity));
        // The indicator is started once here while its container stays hidden, so showing loading
        // later mostly means changing visibility.
        loadingIndicator.show();
        loadingContainer.setVisibility(View.GONE);
        // The touch handler on the overlay keeps taps from reaching the page content while loading
        // shows.
        loadingContainer.setOnTouchListener(new TouchConsumer(this));
        pageView = createContentView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The subclass content fills the content container, with width and height matching the
        // parent.
        contentContainer.addView(pageView, layoutParams);
        bindEvents();
        return (T) this;
    }

    public T refresh() {
        loadingContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        bindEvents();
        return (T) this;
    }

    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIndicator.show();
    }

    public void hideProgress() {
        loadingContainer.setVisibility(View.GONE);
    }

    /**
     * Lifecycle hooks for pages that react to the host pausing or resuming; both do nothing here.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        return activity;
    }

    public View getRootView() {
        return rootView;
    }

}
