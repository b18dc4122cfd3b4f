/*
 * Runnable posted by WebDialogBridge.showTitleBar; its run method takes no action.
 */
package com.ck.module.dialog;

class ShowWebTitleBarTask implements Runnable {
    final WebDialogBridge bridge;

    ShowWebTitleBarTask(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
