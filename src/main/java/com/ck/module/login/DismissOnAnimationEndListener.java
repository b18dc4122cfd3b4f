/*
 * playExitAnimation attaches this to the exit slide. Dismissing only when the animation ends lets
 * the slide finish on screen, and the dismiss then reaches AutoLoginDismissListener. A cancelled
 * animation does not dismiss.
 */
package com.ck.module.login;

import android.animation.Animator;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

class DismissOnAnimationEndListener implements BaseAnimatorSet.AnimatorListener {
    final AutoLoginDialog dialog;

    DismissOnAnimationEndListener(AutoLoginDialog autoLoginDialog) {
        this.dialog = autoLoginDialog;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        dialog.dismiss();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
