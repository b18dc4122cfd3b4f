/*
 * Runnable posted by WebDialogBridge.hideTitleBar; its run method takes no action.
 */
package com.ck.module.dialog;

class HideWebTitleBarTask implements Runnable {
    final WebDialogBridge bridge;

    HideWebTitleBarTask(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {

    }
}
