/*
 * Runnable posted by ServiceWebBridge.enClose that dismisses the bridge's ServiceDialog when it
 * runs.
 */
package com.ck.module.dialog;

class DismissServiceDialogTask implements Runnable {

    final ServiceWebBridge bridge;

    DismissServiceDialogTask(ServiceWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.dialog.dismiss();
    }
}
