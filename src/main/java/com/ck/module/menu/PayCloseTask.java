/*
 * Posted by PayWebBridge.enClose. It asks the host of the payment page to go back with true.
 */
package com.ck.module.menu;

class PayCloseTask implements Runnable {
    final PayWebBridge bridge;

    PayCloseTask(PayWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.page.host.goBack(true);
    }
}
