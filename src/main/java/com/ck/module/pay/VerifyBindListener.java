/*
 * Handles the buttons of the prompt that PayManager shows for error code -5014. Here message holds
 * the localized verification tip, not the server text, and both buttons report that tip as a
 * failure through the manager's callback.
 */
package com.ck.module.pay;

import android.app.Activity;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.IdVerifyDialog;
import com.ck.module.dialog.TipsActionListener;

class VerifyBindListener implements TipsActionListener {

  final PayManager manager;
  final String message;
  final Activity activity;

  VerifyBindListener(PayManager uniPayManager, String errorMsg, Activity activity) {
    this.manager = uniPayManager;
    this.message = errorMsg;
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    manager.callback.onFailed(message);
  }

  @Override
  public void onConfirm() {
    // The verification dialog opens with bounce-in and zoom-out animations over a dimmed
    // background. The failure is reported as soon as show returns, without waiting for the
    // verification result.
    IdVerifyDialog idVerifyDialog =
        new IdVerifyDialog(activity, false, new PromptDismissListener(VerifyBindListener.this));
    idVerifyDialog
        .showAnim(new BounceBottomEnter())
        .dismissAnim(new ZoomOutExit())
        .dimEnabled(true)
        .show();
    manager.callback.onFailed(message);
  }
}
