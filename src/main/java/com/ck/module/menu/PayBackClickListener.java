/*
 * Handles taps on PayWebView's back layout. It steps back in web history when possible. Otherwise
 * it asks the host to go back with true, without touching any VipSocketManager flags.
 */
package com.ck.module.menu;

import android.view.View;

/**
 * 返回按钮点击事件
 */
class PayBackClickListener implements View.OnClickListener {
    final PayWebView page;

    PayBackClickListener(PayWebView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.webHolder != null && page.webHolder.getSdkWebView() != null
                && page.webHolder.getSdkWebView().canGoBack()) {
            page.webHolder.getSdkWebView().goBack();
        } else {
            page.host.goBack(true);
        }
    }
}
