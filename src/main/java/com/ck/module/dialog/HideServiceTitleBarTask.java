/*
 * Runnable posted by ServiceWebBridge.hideTitleBar; its run method takes no action at all.
 */
package com.ck.module.dialog;

class HideServiceTitleBarTask implements Runnable {
    final ServiceWebBridge bridge;

    HideServiceTitleBarTask(ServiceWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {

    }
}
