/*
 * Receives the answer to the quit prompt that BackKeyListener opens, and logs which choice was
 * made.
 */
package com.ck.module.pay;

import com.ck.module.dialog.ConfirmCallback;
import com.ck.module.track.TrackManager;

class QuitDialogListener implements ConfirmCallback {

  final BackKeyListener keyListener;

  QuitDialogListener(BackKeyListener backKeyListener) {
    this.keyListener = backKeyListener;
  }

  @Override
  public void onCancel() {
    // Declining only logs the choice; the payment dialog stays open.
    TrackManager.nodeLog(this.keyListener.dialog.mContext,"click_pay_quit_no");
  }

  @Override
  public void onConfirm() {
    // Confirming also reports a cancel to the dialog's callback when one is set, then dismisses
    // the payment dialog.
    TrackManager.nodeLog(this.keyListener.dialog.mContext,"click_pay_quit_yes");
    if (keyListener.dialog.callback != null) {
      keyListener.dialog.callback.onCancel("支付被取消！");
    }
    keyListener.dialog.dismiss();
  }
}
