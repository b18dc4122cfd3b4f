/*
 * Posted by WebBridge.hideTitleBar. It records headerShown as false on the page and hides the
 * page's header view.
 */
package com.ck.module.menu;

import android.view.View;

class HideHeaderRunnable implements Runnable {
    final WebBridge bridge;

    HideHeaderRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.page.headerShown = false;
        bridge.page.headerContent.setVisibility(View.GONE);
    }
}
