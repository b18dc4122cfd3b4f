/*
 * JavaScript bridge that a WebDialog registers with its web view. Each page call that has an
 * effect becomes a Runnable posted to the inherited mHandler, and that task then acts on dialog.
 * The full-screen and small-screen calls take no action.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;

class WebDialogBridge extends SdkWebBridge implements CommonWebInterface {
    final WebDialog dialog;

    public WebDialogBridge(WebDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        // WebView calls interface methods on its own background thread, so the work is posted
        // rather than done here.
        mHandler.post(new WebGoBackTask(this));
    }

    @Override
    @JavascriptInterface
    public void goForward() {
        mHandler.post(new WebGoForwardTask(this));
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        mHandler.post(new DismissWebDialogTask(this));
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
        mHandler.post(new ShowWebTitleBarTask(this));
    }

    @Override
    @JavascriptInterface
    public void hideTitleBar() {
        mHandler.post(new HideWebTitleBarTask(this));
    }
}
