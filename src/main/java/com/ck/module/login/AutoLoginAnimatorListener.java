/*
 * Listens to the enter slide of the welcome bar. When the slide ends, it schedules the exit
 * animation on the dialog's main-thread handler: 1500 ms later in autoLogin mode, 1000 ms
 * otherwise. Cancel, repeat and start are ignored.
 */
package com.ck.module.login;

import android.animation.Animator;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

class AutoLoginAnimatorListener implements BaseAnimatorSet.AnimatorListener {
    final AutoLoginDialog dialog;

    AutoLoginAnimatorListener(AutoLoginDialog autoLoginDialog) {
        this.dialog = autoLoginDialog;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        if (dialog.autoLogin) {
            dialog.handler.postDelayed(new ExitAfterLongDelayRunnable(this), 1500L);
        } else {
            dialog.handler.postDelayed(new ExitAfterShortDelayRunnable(this), 1000L);
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
