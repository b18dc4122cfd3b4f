/*
 * Runs 200 ms after a successful slide. It puts the scene and token into a new Bundle as action
 * and capt_token for the callback, and dismisses the dialog even when there is no callback.
 */
package com.ck.module.captcha.view;

import android.os.Bundle;

/**
 * 延迟回调
 */
class DelayedCallbackRunnable implements Runnable {
    final SliderCaptchaDialog dialog;
    final String sceneAction;
    final String token;

    DelayedCallbackRunnable(SliderCaptchaDialog sliderCaptchaDialog, String scene, String token) {
        this.dialog = sliderCaptchaDialog;
        this.sceneAction = scene;
        this.token = token;
    }

    @Override
    public void run() {
        if (dialog.callback != null) {
            Bundle result = new Bundle();
            result.putString("action", this.sceneAction);
            result.putString("capt_token", this.token);
            dialog.callback.onResult(result);
        }
        dialog.dismiss();
    }
}
