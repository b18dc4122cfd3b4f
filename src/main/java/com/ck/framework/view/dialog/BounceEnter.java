/*
 * Enter animations that drop the dialog in from below or above the screen, overshoot and settle.
 */
package com.ck.framework.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

/**
 * Two 700 ms enter animations that move the dialog's content in from 250 dp off its place,
 * overshoot by 30 dp, swing back 10 dp the other way and settle at 0, fading in at the same time.
 */
public class BounceEnter {

    public static class BounceBottomEnter extends BaseAnimatorSet {
        public BounceBottomEnter() {
            duration = 700;
        }

        @Override
        public void setAnimation(View view) {
            // Offsets are in dp because d is pixels per dp: at density 2 the content starts 500 px
            // below its place and overshoots to 60 px above it.
            float d = view.getResources().getDisplayMetrics().density;
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(view, "translationY", 250 * d, -30 * d, 10 * d, 0));
        }
    }

    public static class BounceTopEnter extends BaseAnimatorSet {
        public BounceTopEnter() {
            duration = 700;
        }

        @Override
        public void setAnimation(View view) {
            // The mirror of the bottom entry: it starts 250 dp above, overshoots 30 dp below,
            // comes back 10 dp above and lands at 0.
            float d = view.getResources().getDisplayMetrics().density;
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(view, "translationY", -250 * d, 30 * d, -10 * d, 0));
        }
    }
}
