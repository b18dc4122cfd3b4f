/*
 * Posted by WebBridge.goBack. With web history it steps back, and for the kfDisplayUrl page only it
 * also reloads. Without history it asks the host to go back with true and clears active.
 */
package com.ck.module.menu;

import com.ck.framework.channel.WebPageConfig;
import com.ck.module.vip.VipSocketManager;

class GoBackRunnable implements Runnable {
    final WebBridge bridge;

    GoBackRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.page.webHolder != null && bridge.page.webHolder.getSdkWebView() != null
                && bridge.page.webHolder.getSdkWebView().canGoBack()) {
            bridge.page.webHolder.getSdkWebView().goBack();
            // Any page other than kfDisplayUrl returns here, so after an in-page back paused is left
            // as it was. Only the reload path and the host-back path reach the reset below.
            if (!WebPageConfig.kfDisplayUrl.equals(WebNormalView.webType)) {
                return;
            }
            bridge.page.webHolder.getSdkWebView().reload();
        } else {
            bridge.page.host.goBack(true);
            VipSocketManager.active = false;
        }
        VipSocketManager.paused = false;
    }
}
