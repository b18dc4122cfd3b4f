/*
 * Posted by PayWebBridge.payFail. It shows a fixed failure message through showError2, then asks
 * the host to go back with true.
 */
package com.ck.module.menu;

class PayFailTask implements Runnable {
    final PayWebBridge bridge;

    PayFailTask(PayWebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.page.showError2("星币支付失败！");
        bridge.page.host.goBack(true);
    }
}
