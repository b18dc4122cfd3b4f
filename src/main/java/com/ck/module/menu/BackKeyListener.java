/*
 * Handles hardware back presses on WebNormalView's web view. On key down it goes back in web
 * history and consumes the event. With no history it clears both VipSocketManager flags and
 * returns false, so the press falls through to other handlers.
 */
package com.ck.module.menu;

import android.view.KeyEvent;
import android.view.View;

import com.ck.module.vip.VipSocketManager;

/**
 * 返回键监听
 */
class BackKeyListener implements View.OnKeyListener {
    final WebNormalView page;

    BackKeyListener(WebNormalView page) {
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // webHolder is used without a null check. This listener is attached only after
            // setupViews has created it.
            if (page.webHolder.getSdkWebView().canGoBack()) {
                page.webHolder.getSdkWebView().goBack(); //goBack()表示返回WebView的上一页面
                return true;
            } else {
                VipSocketManager.active = false;
                VipSocketManager.paused = false;
            }
        }
        return false;
    }
}
