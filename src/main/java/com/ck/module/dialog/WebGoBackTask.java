/*
 * Runnable posted by WebDialogBridge.goBack. It steps the web view back one page, or dismisses the
 * dialog when the holder or web view is missing or there is no earlier page.
 */
package com.ck.module.dialog;

class WebGoBackTask implements Runnable {

    final WebDialogBridge bridge;

    WebGoBackTask(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.dialog.webViewHolder != null && bridge.dialog.webViewHolder.getSdkWebView() != null && bridge.dialog.webViewHolder.getSdkWebView().canGoBack()) {
            bridge.dialog.webViewHolder.getSdkWebView().goBack();
        } else {
            bridge.dialog.dismiss();
        }
    }
}
