/*
 * JavaScript bridge exposed to the payment page. Each script call posts a matching Runnable to
 * mHandler from SdkWebBridge. Those tasks use the page field to reach PayWebView, its host or its
 * web holder. openTemplate and payUpomp have empty bodies.
 */
package com.ck.module.menu;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.PayWebInterface;
import com.ck.framework.webview.SdkWebBridge;

class PayWebBridge extends SdkWebBridge implements PayWebInterface, CommonWebInterface {
    final PayWebView page;

    public PayWebBridge(PayWebView page, Context context) {
        super(context);
        this.page = page;
    }

    @Override
    @JavascriptInterface
    public void paySuccess() {
        mHandler.post(new PaymentSuccessRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void payFail() {
        mHandler.post(new PayFailTask(this));
    }

    @Override
    @JavascriptInterface
    public void payClose() {
        // payClose posts HideLoadingRunnable. Closing the page goes through enClose, which posts
        // PayCloseTask.
        mHandler.post(new HideLoadingRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void payWeixin(final String data) {
        // The data string is passed on unparsed. WeChatPayTask checks it and parses it on the
        // handler.
        mHandler.post(new WeChatPayTask(this, data));
    }

    /**
     * openTemplate has no JavascriptInterface annotation, so page scripts cannot reach it through
     * the bridge.
     */
    @Override
    public void openTemplate(final String payType) {

    }

    @Override
    @JavascriptInterface
    public void payUpomp(String data) {

    }

    @Override
    @JavascriptInterface
    public void showTitleBar(String title) {
        mHandler.post(new ShowTextRunnable(this, title));
    }

    @Override
    @JavascriptInterface
    public void hideTitleBar() {
        mHandler.post(new HideHeaderTask(this));
    }

    @Override
    @JavascriptInterface
    public void showFullScreen() {
        mHandler.post(new IdleRunnableOne(this));
    }

    @Override
    @JavascriptInterface
    public void showSmallScreen() {
        mHandler.post(new IdleRunnableTwo(this));
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        // The script's goBack posts ShowLoadingRunnable rather than a web history step.
        mHandler.post(new ShowLoadingRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void goForward() {
        mHandler.post(new GoForwardRunnable2(this));
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        mHandler.post(new PayCloseTask(this));
    }
}
