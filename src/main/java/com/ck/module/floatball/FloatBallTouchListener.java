/*
 * Turns raw touch events on the float ball into drag, release and click actions on
 * FloatBallManager. Down undocks the ball and stops dockTimer. Move repositions it and drives the
 * hide area. Up either clicks or hands the release point to handleRelease. Every event is
 * consumed.
 */
package com.ck.module.floatball;

import android.view.MotionEvent;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

/**
 * 悬浮球拖动触点，跟踪各触点坐标并管理悬浮球
 */
class FloatBallTouchListener implements View.OnTouchListener {

    final FloatBallManager floatBall;
    /** 在view上按下时相对view上的坐标 */
    float offsetX;
    float offsetY;
    /** 当前触点的屏幕坐标 */
    float rawX;
    float rawY;
    /** 按下时的屏幕坐标 */
    float downRawX;
    float downRawY;

    FloatBallTouchListener(FloatBallManager floatBall) {
        this.floatBall = floatBall;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatBall.pressed = true;
                offsetX = event.getX();
                offsetY = event.getY();
                rawX = event.getRawX();
                rawY = event.getRawY();
                // 记录原始按下坐标，用于松手时判别是「点击」还是「拖动」
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                floatBall.setDocked(false);
                floatBall.dockTimer.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // While messageEnabled is set the ball does not follow the finger, but the event
                // is still consumed.
                if (FloatBallManager.messageEnabled)
                    return true;
                rawX = event.getRawX();
                rawY = event.getRawY();
                // Subtracting the press offset keeps the finger on the same spot of the ball.
                // Press at (20,30) inside the view, move to raw (500,800), and the ball goes to
                // (480,770).
                floatBall.updatePosition(rawX - offsetX, rawY - offsetY);
                // 显示/隐藏吸附区域
                floatBall.showHideArea(downRawX, rawX, downRawY, rawY);
                // 检查触点是否进入吸附区域
                floatBall.highlightHideArea(rawX, rawY);
                break;
            case MotionEvent.ACTION_UP:
                floatBall.pressed = false;
                // 手指抬起时判断是「点击」还是「拖动」
                float touchDx = java.lang.Math.abs(event.getRawX() - downRawX);
                float touchDy = Math.abs(event.getRawY() - downRawY);
                // A tap is at most 12 px of travel on each axis. Down at (100,100) and up at
                // (108,95) is a click, while up at (100,113) is a drag release.
                if (touchDx <= 12 && touchDy <= 12) {
                    // Because onTouch returns true, the view's own click detection never runs, so
                    // the click is fired here by hand.
                    floatBall.ballView.performClick();
                } else {
                    floatBall.handleRelease(event.getRawX(), event.getRawY());
                    floatBall.setDocked(false);
                }
                // The close target's image is reset on every release, whether the gesture was a
                // tap or a drag.
                floatBall.closeView.setImageResource(
                        ResourceUtils.getDrawableId("cksdk_fw_ball_game_out", floatBall.activity));
                break;
        }
        return true;
    }
}
