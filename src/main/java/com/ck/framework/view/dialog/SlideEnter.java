/*
 * Enter animations that slide the dialog in from the left or the top edge of the screen.
 */
package com.ck.framework.view.dialog;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

/**
 * Enter animations for a dialog's content. One moves it in from a full screen width to the left,
 * the other from 250 dp above, and both fade from 0.2 to full alpha.
 */
public class SlideEnter {

    public static class SlideLeftEnter extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // The offset is the whole screen width, not the dialog's, so on a 1080 px wide screen
            // the content starts 1080 px left of its place.
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationX", -dm.widthPixels, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
        }
    }

    public static class SlideTopEnter extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // Only this slide scales with density: at density 3 it starts 750 px above its place.
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", -250 * dm.density, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
        }
    }
}
