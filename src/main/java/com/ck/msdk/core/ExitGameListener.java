/*
 * Turns the user's answer in an exit prompt into the manager's exit callbacks: confirm maps to
 * exit success and cancel maps to exit failure.
 */
package com.ck.msdk.core;

import com.ck.module.exit.ExitListener;
import com.ck.msdk.CkResultCallback;

/**
 * 退出游戏的结果监听器
 * 确认时触发onExitGameSuccess回调，
 * 取消时触发onExitGameFail回调
 *
 */
class ExitGameListener implements ExitListener {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    ExitGameListener(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 确认退出游戏时的回调
     * 触发游戏退出成功回调
     */
    @Override
    public void onConfirm() {
        // The callback is read fresh on each answer, and both handlers skip the call when it is
        // null.
        CkResultCallback callback = this.manager.callback;
        if (callback != null) {
            callback.onExitGameSuccess();
        }
    }

    /**
     * 取消退出游戏时的回调
     * 触发游戏退出失败回调
     */
    @Override
    public void onCancelExit() {
        CkResultCallback callback = this.manager.callback;
        if (callback != null) {
            // Cancelling the exit reports failure without any message.
            callback.onExitGameFail();
        }
    }
}
