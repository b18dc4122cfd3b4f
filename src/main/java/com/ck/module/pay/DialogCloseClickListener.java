/*
 * Close-button handler for PaySelectMoneyDialog: it tells the dialog's listener, when one is set,
 * that the user cancelled, then dismisses the dialog.
 */
package com.ck.module.pay;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

  final PaySelectMoneyDialog dialog;

  DialogCloseClickListener(PaySelectMoneyDialog pdDialog) {
    dialog = pdDialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onCancelled();
    }
    dialog.dismiss();
  }
}
