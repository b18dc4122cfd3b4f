/*
 * Keeps WebNormalView's back layout in step with the web history when the page was opened without
 * a fixed back button. The page-start, page-finish and focus-request callbacks all run the same
 * check. The layout is shown while the web view can go back and hidden otherwise, including when
 * the holder or its web view is null.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.framework.webview.SdkWebViewHolder;

/**
 * Web页面状态监听
 */
class WebStatusListener implements SdkWebViewHolder.StatusCallback {
    final WebNormalView page;

    WebStatusListener(WebNormalView page) {
        this.page = page;
    }

    @Override
    public void onPageFinish() {
        // Example: on the first loaded page canGoBack is false, so the layout is hidden. After one
        // link is followed it becomes visible.
        if (page.webHolder != null && page.webHolder.getSdkWebView() != null
                && page.webHolder.getSdkWebView().canGoBack()) {
            page.backLayout.setVisibility(View.VISIBLE);
        } else {
            page.backLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStartLoad() {
        if (page.webHolder != null && page.webHolder.getSdkWebView() != null
                && page.webHolder.getSdkWebView().canGoBack()) {
            page.backLayout.setVisibility(View.VISIBLE);
        } else {
            page.backLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFocus() {
        if (page.webHolder != null && page.webHolder.getSdkWebView() != null
                && page.webHolder.getSdkWebView().canGoBack()) {
            page.backLayout.setVisibility(View.VISIBLE);
        } else {
            page.backLayout.setVisibility(View.GONE);
        }
    }
}
