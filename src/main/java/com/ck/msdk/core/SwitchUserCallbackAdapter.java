/*
 * Forwards the three outcomes of an account-switch action to the manager's game-facing result
 * callback. Each outcome is logged and then mapped to exactly one switch success or switch failure
 * call. It holds no state besides the manager, and manager.callback has to be set before the
 * switch finishes.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 切换账号结果回调适配器
 * 将RSActionCallback的三个回调（成功/失败/取消）
 * 转发给CkResultCallback的对应方法
 *
 */
class SwitchUserCallbackAdapter implements RSActionCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    SwitchUserCallbackAdapter(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 切换账号取消回调
     * 以switch_cancel通知游戏方切换失败
     * @param msg 取消消息
     */
    @Override
    public void onCancel(String msg) {
        manager.log("userSwitchS onCancel. message --> " + msg);
        // A cancel becomes a switch failure carrying the fixed text switch_cancel, and the cancel
        // message is only logged.
        manager.callback.onUserSwitchFail("switch_cancel");
    }

    /**
     * 切换账号失败回调
     * 转发错误信息给游戏方
     * @param errorMsg 错误消息
     */
    @Override
    public void onFailed(String errorMsg) {
        manager.log("userSwitchS onFailed. message --> " + errorMsg);
        manager.callback.onUserSwitchFail(errorMsg);
    }

    /**
     * 切换账号成功回调
     * 原样转发切换结果给游戏方
     * @param params 新账号信息
     */
    @Override
    public void onSuccess(Bundle params) {
        manager.log("userSwitchS onSuccess.");
        // The bundle with the new account is forwarded as received.
        manager.callback.onUserSwitchSuccess(params);
    }
}
