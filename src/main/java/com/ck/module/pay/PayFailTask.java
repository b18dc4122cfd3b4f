/*
 * Handles the page's payFail call: it reports a failure to the dialog's callback when one is set,
 * then dismisses the dialog.
 */
package com.ck.module.pay;

class PayFailTask implements Runnable {

  final PayJsBridge bridge;

  PayFailTask(PayJsBridge payJsBridge) {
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
