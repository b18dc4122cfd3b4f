/*
 * Confirm callback for the TipsDialog that handleRequestError shows for codes -5021 through -5024;
 * it keeps the PayManager reference.
 */
package com.ck.module.pay;

import com.ck.module.dialog.TipsConfirmCallback;

class PromptNoopListener implements TipsConfirmCallback {

  final PayManager manager;

  PromptNoopListener(PayManager pdPayManager) {
    this.manager = pdPayManager;
  }

  @Override
  public void onConfirm() {

  }
}
