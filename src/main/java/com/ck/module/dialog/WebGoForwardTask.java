/*
 * Runnable posted by WebDialogBridge.goForward. It moves the web view forward one page when it can
 * and otherwise does nothing, unlike the back task, which dismisses.
 */
package com.ck.module.dialog;

class WebGoForwardTask implements Runnable {

    final WebDialogBridge bridge;

    WebGoForwardTask(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.dialog.webViewHolder != null && bridge.dialog.webViewHolder.getSdkWebView() != null && bridge.dialog.webViewHolder.getSdkWebView().canGoForward()) {
            bridge.dialog.webViewHolder.getSdkWebView().goForward();
        }
    }
}
