/*
 * Window insets listener that records display cutout data in static FloatBallManager fields, which
 * FloatBallSideTask reads later. A cutout with bounding rectangles sets redPacketVisible and
 * stores the left, right, top and bottom safe insets in lastScreenState, lastOffsetX, lastOffsetY
 * and lastBallState. An empty list clears the flag.
 */
package com.ck.module.floatball;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    final FloatBallManager floatBall;


    CutoutInsetsListener(FloatBallManager manager) {
        this.floatBall = manager;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        try {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // When there is no cutout object, all stored values are left as they were.
            if (displayCutout != null) {
                List<Rect> cutoutSafeRegions = displayCutout.getBoundingRects();
                if (cutoutSafeRegions != null && cutoutSafeRegions.size() != 0) {
                    FloatBallManager.redPacketVisible = true;
                    FloatBallManager.lastScreenState = displayCutout.getSafeInsetLeft();
                    FloatBallManager.lastOffsetX = displayCutout.getSafeInsetRight();
                    FloatBallManager.lastOffsetY = displayCutout.getSafeInsetTop();
                    FloatBallManager.lastBallState = displayCutout.getSafeInsetBottom();
                    // Only an attached ball is undocked at once. A failure there is printed, not
                    // thrown, so the insets are still returned.
                    if (floatBall.attached) {
                        try {
                            floatBall.setDocked(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    FloatBallManager.redPacketVisible = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FloatBallManager.redPacketVisible = false;
        }
        // The system window insets are consumed and returned on every path.
        return windowInsets.consumeSystemWindowInsets();
    }
}
