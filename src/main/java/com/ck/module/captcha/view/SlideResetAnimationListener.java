/*
 * Restores the slider's idle look around the reset animation. On start it hides and zeroes the
 * progress bar and sets the moving background and arrow icon back. On end it shows the tips text
 * again, which the first move of a slide had hidden.
 */
package com.ck.module.captcha.view;

import android.animation.Animator;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

/**
 * 滑块重置动画
 */
class SlideResetAnimationListener implements Animator.AnimatorListener {
    final ResetSlideRunnable parent;

    SlideResetAnimationListener(ResetSlideRunnable resetSlideRunnable) {
        this.parent = resetSlideRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.parent.dialog.sliderStateView.setVisibility(View.GONE);
        // The next ACTION_DOWN makes the bar visible again, and each move sets its width anew from
        // zero.
        this.parent.dialog.sliderStateView.getLayoutParams().width = 0;
        this.parent.dialog.sliderStateView.requestLayout();
        this.parent.dialog.sliderStateView.setBackgroundResource(ResourceUtils.getDrawableId("rsdk_captcha_slider_state_moving", this.parent.dialog.mContext));
        this.parent.dialog.slideBlockButton.setImageResource(ResourceUtils.getDrawableId("rsdk_ic_captcha_arrow_right", this.parent.dialog.mContext));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The tip colour is set here, before the text is made visible again.
        this.parent.dialog.tipsText.setTextColor(
                this.parent.dialog.mContext.getResources().getColor(ResourceUtils.getColorId("rsdk_captcha_text_color_primary", this.parent.dialog.mContext)));
        this.parent.dialog.tipsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
