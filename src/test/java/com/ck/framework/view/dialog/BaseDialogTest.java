/*
 * Checks BaseDialog's show and dismiss cycle with SampleDialog, a subclass that counts its
 * setUiBeforeShow calls and halves the window width. Show runs setUiBeforeShow, applies the width
 * and dim settings and plays the show animation on the content view. Dismiss keeps the dialog on
 * screen until the dismiss animation has run, and a second show repeats both the UI step and the
 * show animation.
 */
package com.ck.framework.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /** The smallest dialog: a plain content view that asks for half the screen width. */
    static class SampleDialog extends BaseDialog<SampleDialog> {
        View content;
        int uiCalls;

        SampleDialog(Context context) {
            super(context, true);
        }

        @Override
        public View onCreateView() {
            content = new FrameLayout(mContext);
            return content;
        }

        @Override
        public void setUiBeforeShow() {
            uiCalls++;
            // widthScale takes a fraction of the screen width, so 0.5 on a display 1080 pixels
            // wide would give a 540-pixel window, which is what the assertion against widthPixels
            // / 2 expects.
            widthScale(0.5f);
        }
    }

    @Test
    public void showPlaysTheEnterAnimationAndDismissWaitsForTheExitAnimation() {
        final List<String> enter = new ArrayList<>();
        // The listener records start, end and cancel, so the list shows whether the animation ran
        // to its end or was cut off.
        BaseAnimatorSet enterAnim = new BounceBottomEnter().listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                enter.add("start");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                enter.add("end");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                enter.add("cancel");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SampleDialog dialog = new SampleDialog(activity)
                .showAnim(enterAnim).dismissAnim(new ZoomOutExit()).dimEnabled(true);

        dialog.show();
        // The test relies on idling the main looper to run the animators to their end, so the end
        // states can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, dialog.uiCalls);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, lp.width);
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertEquals("[start, end]", enter.toString());
        // A translationY of 0 means the content came back to its place after bouncing in from
        // below.
        assertEquals(0f, dialog.content.getTranslationY(), 0.01f);

        dialog.dismiss();
        // dismiss returns before the exit animation has run, so the dialog is still showing at
        // this point.
        assertTrue("still on screen while the exit animation runs", dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // ZoomOutExit leaves the content scaled to 0, and that state is only visible once the
        // dialog has closed.
        assertEquals(0f, dialog.content.getScaleX(), 0.01f);

        // Shown again, the dialog fills its views anew and plays the enter animation again.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dialog.uiCalls);
        assertEquals("[start, end, start, end]", enter.toString());
        // After the second show the scale is back to 1, so the zoomed-out state left by the exit
        // does not stay on the content.
        assertEquals(1f, dialog.content.getScaleX(), 0.01f);
    }
}
