/*
 * Posted by WebBridge.enClose. It asks the host page to go back with true, then clears both
 * VipSocketManager flags.
 */
package com.ck.module.menu;

import com.ck.module.vip.VipSocketManager;

class CloseRunnable implements Runnable {
    final WebBridge bridge;

    CloseRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.page.host.goBack(true);
        VipSocketManager.active = false;
        VipSocketManager.paused = false;
    }
}
