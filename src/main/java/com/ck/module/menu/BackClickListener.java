/*
 * Handles taps on WebNormalView's back layout. If the web view has history, it steps back one
 * page. Otherwise it asks the host to go back with false and clears both VipSocketManager flags.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.vip.VipSocketManager;

/**
 * 返回按钮点击事件
 */
class BackClickListener implements View.OnClickListener {
    final WebNormalView page;

    BackClickListener(WebNormalView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.webHolder != null && page.webHolder.getSdkWebView() != null
                && page.webHolder.getSdkWebView().canGoBack()) {
            page.webHolder.getSdkWebView().goBack();
        } else {
            page.host.goBack(false);
            VipSocketManager.active = false;
            VipSocketManager.paused = false;
        }
    }
}
