/*
 * JavaScript bridge registered by ServiceDialog. It mirrors WebDialogBridge, posting each call
 * that has an effect to the inherited mHandler as a task that acts on dialog. It also adds
 * serviceIssueSubmit, which hands submitted text to SubmitIssueTask.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;

class ServiceWebBridge extends SdkWebBridge implements CommonWebInterface {
    final ServiceDialog dialog;

    public ServiceWebBridge(ServiceDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        // Posting moves the work off the WebView background thread on which interface methods are
        // invoked.
        mHandler.post(new ServiceGoBackTask(this));
    }

    @Override
    @JavascriptInterface
    public void goForward() {
        mHandler.post(new ServiceGoForwardTask(this));
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        mHandler.post(new DismissServiceDialogTask(this));
    }

    @Override
    @JavascriptInterface
    public void showFullScreen() {
        // do  nothing.
    }

    @Override
    @JavascriptInterface
    public void showSmallScreen() {
        // do  nothing.
    }

    @Override
    @JavascriptInterface
    public void showTitleBar(String title) {
        mHandler.post(new ShowServiceTitleBarTask(this));
    }

    @Override
    @JavascriptInterface
    public void hideTitleBar() {
        mHandler.post(new HideServiceTitleBarTask(this));
    }

    @JavascriptInterface
    public void serviceIssueSubmit(String content) {
        // The submitted text is logged through printLog exactly as received, before it is handed
        // to the posted task.
        printLog("serviceIssueSubmit-->" + content);
        mHandler.post(new SubmitIssueTask(this, content));
    }
}
