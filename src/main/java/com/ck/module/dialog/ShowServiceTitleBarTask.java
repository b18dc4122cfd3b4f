/*
 * Runnable posted by ServiceWebBridge.showTitleBar; its run method takes no action at all.
 */
package com.ck.module.dialog;

class ShowServiceTitleBarTask implements Runnable {
    final ServiceWebBridge bridge;

    ShowServiceTitleBarTask(ServiceWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
