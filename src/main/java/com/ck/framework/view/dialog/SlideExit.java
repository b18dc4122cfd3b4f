/*
 * Exit animations that slide the dialog out over the left or the top edge of the screen.
 */
package com.ck.framework.view.dialog;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

/**
 * Exit animations that reverse SlideEnter: the content leaves by a full screen width to the left
 * or by 250 dp upward while fading to nothing.
 */
public class SlideExit {

    public static class SlideLeftExit extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // When this is passed to BaseDialog.dismissAnim, the dialog is dismissed only after it
            // ends, so the fade to alpha 0 is the last thing seen.
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationX", 0, -dm.widthPixels),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }

    public static class SlideTopExit extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // At density 2 the content ends 500 px above its place, fully transparent.
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0, -250 * dm.density),
                    ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        }
    }
}
