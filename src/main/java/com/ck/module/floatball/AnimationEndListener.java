/*
 * Animation listener tied to the float ball manager. At the start it calls run on
 * ballListener when one is set. At the end it calls hide. Repeats are ignored.
 */
package com.ck.module.floatball;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final FloatBallManager floatBall;

    AnimationEndListener(FloatBallManager floatBall) {
        this.floatBall = floatBall;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        floatBall.hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (floatBall.ballListener != null) {
            floatBall.ballListener.run();
        }
    }
}
