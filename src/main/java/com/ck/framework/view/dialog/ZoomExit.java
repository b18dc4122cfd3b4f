/*
 * Exit animation that shrinks the dialog to nothing while it fades.
 */
package com.ck.framework.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

/**
 * Holds the zoom-out exit animation for dialogs: ZoomOutExit fills BaseAnimatorSet's set with a
 * fade and a shrink, which playOn then runs for 300 ms.
 */
public class ZoomExit {

    public static class ZoomOutExit extends BaseAnimatorSet {
        public ZoomOutExit() {
            duration = 300;
        }

        @Override
        public void setAnimation(View view) {
            // The scale keyframes are evenly spaced, so the view is at 0.3 of its size halfway
            // through and reaches 0 just as alpha does.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 0.3f, 0),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.3f, 0));
        }
    }
}
