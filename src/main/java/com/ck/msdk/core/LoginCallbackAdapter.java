/*
 * Forwards the three outcomes of a login action to the manager's game-facing result callback. Each
 * outcome is first logged through the manager and then mapped to exactly one login success or
 * login failure call. The adapter holds no state besides the manager reference, and it reads
 * manager.callback when each call happens.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 登录结果回调适配器
 * 将RSActionCallback的三个回调（成功/失败/取消）
 * 转发给CkResultCallback的对应方法
 *
 */
class LoginCallbackAdapter implements RSActionCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    LoginCallbackAdapter(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 登录取消回调
     * 以login_cancel通知游戏方登录失败
     * @param msg 取消消息
     */
    @Override
    public void onCancel(String msg) {
        manager.log("userLoginS onCancel. msg --> " + msg);
        // A cancel is reported through the failure path with the fixed text login_cancel; the
        // cancel message itself only reaches the log.
        manager.callback.onLoginFail("login_cancel");
    }

    /**
     * 登录失败回调
     * 转发错误信息给游戏方
     * @param errorMsg 错误消息
     */
    @Override
    public void onFailed(String errorMsg) {
        manager.log("userLoginS onFailed. errorMsg --> " + errorMsg);
        // The error text is passed on unchanged, so the game receives whatever message the login
        // action produced.
        manager.callback.onLoginFail(errorMsg);
    }

    /**
     * 登录成功回调
     * 原样转发登录结果给游戏方
     * @param params 登录结果
     */
    @Override
    public void onSuccess(Bundle params) {
        manager.log("userLoginS onSuccess.");
        manager.callback.onLoginSuccess(params);
    }
}
