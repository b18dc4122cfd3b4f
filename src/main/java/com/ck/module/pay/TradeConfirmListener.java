/*
 * Handles the buttons of the 5014 prompt: both report the server message as a failure through the
 * manager's callback, which pay must have set.
 */
package com.ck.module.pay;

import com.ck.module.dialog.TipsActionListener;
import com.ck.sdk.SdkFacade;

class TradeConfirmListener implements TipsActionListener {

  final PayManager manager;
  final String message;

  TradeConfirmListener(PayManager pdPayManager,String errorMsg) {
    this.manager = pdPayManager;
    this.message = errorMsg;
  }

  @Override
  public void onCancel() {
    manager.callback.onFailed(message);
  }

  @Override
  public void onConfirm() {
    // Confirm also calls SdkFacade onResume before reporting.
    SdkFacade.getInstance().onResume();
    manager.callback.onFailed(message);
  }
}
