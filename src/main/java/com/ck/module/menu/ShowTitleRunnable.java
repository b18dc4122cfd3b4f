/*
 * Posted by WebBridge.showTitleBar. It makes the page header visible and sets the given title,
 * even on the config pages where setupViews hid the header.
 */
package com.ck.module.menu;

import android.view.View;

class ShowTitleRunnable implements Runnable {
    final WebBridge bridge;
    final String title;

    ShowTitleRunnable(WebBridge bridge, String title) {
        this.bridge = bridge;
        this.title = title;
    }

    @Override
    public void run() {
        bridge.page.headerContent.setVisibility(View.VISIBLE);
        bridge.page.titleView.setText(title);
    }
}
