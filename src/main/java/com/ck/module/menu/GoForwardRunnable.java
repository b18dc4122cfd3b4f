/*
 * Posted by WebBridge.goForward. It moves the web view forward one entry when forward history
 * exists. With a null holder, a null web view or no forward entry, nothing happens.
 */
package com.ck.module.menu;

class GoForwardRunnable implements Runnable {
    final WebBridge bridge;

    GoForwardRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.page.webHolder != null && bridge.page.webHolder.getSdkWebView() != null
                && bridge.page.webHolder.getSdkWebView().canGoForward()) {
            bridge.page.webHolder.getSdkWebView().goForward();
        }
    }
}
