/*
 * Runnable posted by ServiceWebBridge.goBack. It steps the web view back one page, or dismisses
 * the ServiceDialog when the holder or web view is missing or there is no earlier page.
 */
package com.ck.module.dialog;

class ServiceGoBackTask implements Runnable {

    final ServiceWebBridge bridge;

    ServiceGoBackTask(ServiceWebBridge bridge) {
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
