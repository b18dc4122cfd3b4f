package com.ck.module.pay;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

  final PayPromptDialog dialog;

  DialogCloseClickListener(PayPromptDialog pdDialog) {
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
