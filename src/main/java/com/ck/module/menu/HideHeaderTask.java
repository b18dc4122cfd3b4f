/*
 * Posted by PayWebBridge.hideTitleBar. It hides the payment page header and, unlike
 * HideHeaderRunnable, keeps no shown flag.
 */
package com.ck.module.menu;

import android.view.View;

class HideHeaderTask implements Runnable {
    final PayWebBridge bridge;

    HideHeaderTask(PayWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.page.headerContent.setVisibility(View.GONE);
    }
}
