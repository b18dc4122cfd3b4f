/*
 * Switches the float ball between hidden and shown forms. Both dockTimer and hideDelayTimer are
 * cancelled first, so neither fires after the switch.
 */
package com.ck.module.floatball;

import android.view.View;

/**
 * 点击时取消计时器，并根据隐藏状态恢复悬浮球或播放收起动画
 */
class ToggleClickListener implements View.OnClickListener {

    final FloatBallManager floatBall;

    ToggleClickListener(FloatBallManager ball) {
        this.floatBall = ball;
    }

    @Override
    public void onClick(View view) {
        floatBall.dockTimer.cancel();
        floatBall.hideDelayTimer.cancel();
        if (floatBall.hidden) {
            floatBall.restoreIdle();
        } else {
            floatBall.playShrinkAnimation();
        }
    }
}
