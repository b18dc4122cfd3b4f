/*
 * Intercepts the back key on the payment web dialog. The first press logs an event and opens a
 * confirmation prompt, and QuitDialogListener handles the answer.
 */
package com.ck.module.pay;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ck.framework.util.DialogUtil;
import com.ck.module.track.TrackManager;

class BackKeyListener implements DialogInterface.OnKeyListener {

  final PayWebDialog dialog;

  BackKeyListener(PayWebDialog payDialog) {
    this.dialog = payDialog;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Only the key-down of back is consumed; its key-up and every other key return false and keep
    // default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
      TrackManager.nodeLog(this.dialog.mContext,"show_pay_quit_index");
      DialogUtil.showConfirm(
          this.dialog.mContext,
          null,
          true,
          new QuitDialogListener(BackKeyListener.this));
      return true;
    }

    return false;
  }
}
