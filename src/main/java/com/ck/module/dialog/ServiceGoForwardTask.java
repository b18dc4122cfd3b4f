/*
 * Runnable posted by ServiceWebBridge.goForward. It moves the web view forward one page when it
 * can and otherwise leaves everything unchanged.
 */
package com.ck.module.dialog;

class ServiceGoForwardTask implements Runnable {

    final ServiceWebBridge bridge;

    ServiceGoForwardTask(ServiceWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.dialog.webViewHolder != null && bridge.dialog.webViewHolder.getSdkWebView() != null && bridge.dialog.webViewHolder.getSdkWebView().canGoForward()) {
            bridge.dialog.webViewHolder.getSdkWebView().goForward();
        }
    }
}
