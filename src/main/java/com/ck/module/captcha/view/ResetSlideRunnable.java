/*
 * Runs 300 ms after a rejected slide. It animates the block back to x 0 over 100 ms and starts the
 * reload through the verify step at once, without waiting for the animation.
 */
package com.ck.module.captcha.view;

import android.animation.ObjectAnimator;

/**
 * 重置滑块
 */
class ResetSlideRunnable implements Runnable {
    final SliderCaptchaDialog dialog;

    ResetSlideRunnable(SliderCaptchaDialog sliderCaptchaDialog) {
        this.dialog = sliderCaptchaDialog;
    }

    @Override
    public void run() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog.slideBlockButton, "x", dialog.slideBlockButton.getX(), 0.0f);
        anim.setDuration(100L);
        anim.addListener(new SlideResetAnimationListener(this));
        anim.start();
        dialog.loadCaptcha(true, false);
    }
}
