/*
 * Attention animations, played on a dialog that is already in place.
 */
package com.ck.framework.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

public class Attention {

    /**
     * Shakes the view up and down a few times and leaves it where it was.
     */
    public static class ShakeVertical extends BaseAnimatorSet {
        public ShakeVertical() {
            duration = 1000;
        }

        @Override
        public void setAnimation(View view) {
            float d = 10 * view.getResources().getDisplayMetrics().density;
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0, d, -d, d, -d, d, -d, d, -d, 0));
        }
    }
}
