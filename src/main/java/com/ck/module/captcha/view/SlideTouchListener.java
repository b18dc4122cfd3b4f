/*
 * Moves the slider block with the finger and keeps the puzzle piece and progress bar in step. On
 * release it passes the block x and the maximum travel to onSlideFinished.
 */
package com.ck.module.captcha.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

/**
 * 滑动监听器
 */
class SlideTouchListener implements View.OnTouchListener {
    final SliderCaptchaDialog dialog;
    /**
     * Raw x of the previous event, so each move adds only the change since then.
     */
    float downRawX;
    float slideX;
    final Rect sliderBounds;
    final Rect blockBounds;

    SlideTouchListener(SliderCaptchaDialog sliderCaptchaDialog) {
        this.dialog = sliderCaptchaDialog;
        this.downRawX = 0.0f;
        this.slideX = 0.0f;
        this.sliderBounds = new Rect();
        this.blockBounds = new Rect();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ---------- 埋点：click_slider ---------- //
                TrackManager.nodeLog(dialog.mContext, "click_slider");

                // Read once at touch down and reused for clamping during the gesture.
                dialog.sliderContent.getDrawingRect(sliderBounds);
                dialog.slideBlockButton.getDrawingRect(blockBounds);
                dialog.sliderStateView.setBackgroundResource(ResourceUtils.getDrawableId("rsdk_captcha_slider_state_moving", dialog.mContext));
                dialog.sliderStateView.setVisibility(View.VISIBLE);
                dialog.slideBlockButton.setImageResource(ResourceUtils.getDrawableId("rsdk_ic_captcha_arrow_right", dialog.mContext));
                downRawX = event.getRawX();
                dialog.markStartTime(); // 记录滑动开始时间
                break;

            case MotionEvent.ACTION_UP:
                // maxDistance is the slider width minus the block width: 300 − 50 = 250.
                dialog.onSlideFinished(v, v.getX(), sliderBounds.width() - blockBounds.width(), sliderBounds.width());
                break;

            case MotionEvent.ACTION_MOVE:
                // Clamped between 0 and sliderBounds.right − blockBounds.right. With unscrolled
                // views of 300 and 50 px, a finger 40 px past the end still stops the block at
                // 250.
                slideX = v.getX() + (event.getRawX() - downRawX);
                if (slideX < 0.0f) {
                    slideX = 0.0f;
                }
                if (slideX > (float) (sliderBounds.right - blockBounds.right)) {
                    slideX = (float) (sliderBounds.right - blockBounds.right);
                }
                v.setX(slideX);
                // The bar covers the block plus its offset, so at x 120 with a 50 px block it is
                // 170 px wide.
                dialog.sliderStateView.getLayoutParams().width = (int) ((float) blockBounds.width() + slideX);
                dialog.sliderStateView.requestLayout();
                if (dialog.sliderStateView.getLayoutParams().width > 0) {
                    dialog.tipsText.setVisibility(View.GONE);
                }
                downRawX = event.getRawX();
                dialog.blockImage.setX(slideX);
                float maxSlide = (float) (sliderBounds.width() - blockBounds.width());
                dialog.onSlideStart(v, v.getX(), maxSlide);
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
