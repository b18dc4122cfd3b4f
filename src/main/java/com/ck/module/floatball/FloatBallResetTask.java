/*
 * Runnable posted when FloatBallTimer finishes. It reaches all state through timer.floatBall and
 * does nothing unless the static messageEnabled flag is still set.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.ScreenUtil;

/**
 * 关闭悬浮球消息提示的任务。
 * <p>
 * 若消息提示正在显示：清除标志，重启停靠计时器，隐藏提示视图，
 * 保存悬浮球位置并刷新其布局
 * </p>
 */
class FloatBallResetTask implements Runnable {
    final FloatBallTimer timer;


    FloatBallResetTask(FloatBallTimer dockTimer) {
        this.timer = dockTimer;
    }

    @Override
    public void run() {
        if (FloatBallManager.messageEnabled) {
            FloatBallManager.messageEnabled = false;
            // Cancel followed by start restarts dockTimer from its full duration rather than
            // continuing an earlier countdown.
            timer.floatBall.dockTimer.cancel();
            timer.floatBall.dockTimer.start();
            // Example on a 1080-wide screen: x=700 is past 540, so msgLeftView is hidden, and
            // x=300 hides msgRightView.
            View messageView = timer.floatBall.ballParams.x > ScreenUtil.getScreenWidth(timer.floatBall.activity) / 2 ?
                    timer.floatBall.msgLeftView : timer.floatBall.msgRightView;
            messageView.setVisibility(View.GONE);
            AppConfig.saveBallX(timer.floatBall.activity, timer.floatBall.ballParams.x);
            AppConfig.saveBallY(timer.floatBall.activity, timer.floatBall.ballParams.y);
            // updateViewLayout throws if the ball view is not attached to the window manager. The
            // error is printed and the reset still counts as done.
            try {
                timer.floatBall.windowManager.updateViewLayout(timer.floatBall.ballView, timer.floatBall.ballParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
