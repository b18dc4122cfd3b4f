/*
 * HideActionListener for the float ball. Cancel shows the ball again. Confirm stores in AppConfig,
 * for the manager's activity, that the ball is not visible and is hidden.
 */
package com.ck.module.floatball;

import com.ck.framework.channel.AppConfig;

class MenuCallbackAdapter implements HideActionListener {
    final FloatBallManager floatBall;


    MenuCallbackAdapter(FloatBallManager manager) {
        this.floatBall = manager;
    }

    @Override
    public void onHideCancel() {
        floatBall.show();
    }

    @Override
    public void onHideConfirm() {
        AppConfig.setBallVisible(floatBall.activity, false);
        AppConfig.setBallHidden(floatBall.activity, true);
    }
}
