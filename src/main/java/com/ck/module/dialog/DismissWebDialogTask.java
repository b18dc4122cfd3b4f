/*
 * Runnable posted by WebDialogBridge.enClose that dismisses the bridge's dialog when it runs.
 */
package com.ck.module.dialog;

class DismissWebDialogTask implements Runnable {

    final WebDialogBridge bridge;

    DismissWebDialogTask(WebDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.dialog.dismiss();
    }
}
