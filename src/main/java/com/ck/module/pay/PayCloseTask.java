/*
 * Handles the page's payClose call by reporting a failure to the dialog's callback, when one is
 * set, and then dismissing the dialog.
 */
package com.ck.module.pay;

class PayCloseTask implements Runnable {

  final PayJsBridge bridge;

  PayCloseTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
    if (bridge.dialog.callback != null) {
      bridge.dialog.callback.onFailed("支付失败！");
    }
    bridge.dialog.dismiss();
  }
}
