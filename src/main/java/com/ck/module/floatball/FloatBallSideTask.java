/*
 * Runnable posted by FloatBallCheckTimer. It decides the docked state from the cutout data that
 * CutoutInsetsListener stores in static FloatBallManager fields, together with the ball's x
 * position relative to half the screen width.
 */
package com.ck.module.floatball;


import com.ck.framework.util.ScreenUtil;

/**
 * 计时结束后更新悬浮球的停靠状态。
 * <p>
 * 悬浮球位于有刘海安全边距的一侧时以 false 调用 setDocked，否则以 true 调用
 * </p>
 */
class FloatBallSideTask implements Runnable {
    final FloatBallCheckTimer timer;


    FloatBallSideTask(FloatBallCheckTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // lastScreenState holds the left safe inset and lastOffsetX the right one. Example:
        // 1080-wide screen, left inset 80, x=100 gives true, so setDocked(false). With both insets
        // 0 it stays false and setDocked(true).
        boolean leftSide = FloatBallManager.redPacketVisible && FloatBallManager.lastScreenState != 0 &&
                timer.floatBall.ballParams.x < ScreenUtil.getScreenWidth(timer.floatBall.activity) / 2;
        if (!leftSide) {
            leftSide = FloatBallManager.redPacketVisible && FloatBallManager.lastOffsetX != 0 &&
                    timer.floatBall.ballParams.x > ScreenUtil.getScreenWidth(timer.floatBall.activity) / 2;
        }
        timer.floatBall.setDocked(!leftSide);
    }
}
