/*
 * Handles the page's paySuccess call: it reports success with an empty Bundle to the dialog's
 * callback when one is set, then dismisses the dialog.
 */
package com.ck.module.pay;

import android.os.Bundle;

class PaySuccessTask implements Runnable {

  final PayJsBridge bridge;

  PaySuccessTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
    if (bridge.dialog.callback != null) {
      bridge.dialog.callback.onSuccess(new Bundle());
    }
    bridge.dialog.dismiss();
  }
}
