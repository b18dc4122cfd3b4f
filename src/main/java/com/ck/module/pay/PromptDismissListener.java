/*
 * Result listener given to the identity verification dialog that VerifyBindListener opens; it
 * keeps a reference to that listener.
 */
package com.ck.module.pay;

import com.ck.module.dialog.VerifyResultListener;

class PromptDismissListener implements VerifyResultListener {

  final VerifyBindListener listener;

  PromptDismissListener(VerifyBindListener verifyBindListener) {
    this.listener = verifyBindListener;
  }

  @Override
  public void onCancel() {

  }
}
