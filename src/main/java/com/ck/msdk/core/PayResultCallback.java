/*
 * Relays a payment action's outcome to the game with fixed values instead of the action's own
 * data. Cancel gives pay_cancel, failure gives pay_fail whatever the message was, and success
 * gives an empty bundle.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 支付结果回调中转监听器
 * 将RSActionCallback的三态回调（成功/取消/失败）
 * 以固定结果转发给CkResultCallback
 *
 */
class PayResultCallback implements RSActionCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    PayResultCallback(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 支付取消回调
     * @param msg 取消信息
     */
    @Override
    public void onCancel(String msg) {
        this.manager.callback.onPayFail("pay_cancel");
    }

    /**
     * 支付失败回调
     * @param msg 失败信息
     */
    @Override
    public void onFailed(String msg) {
        // The incoming failure text is not forwarded; the game always sees pay_fail.
        this.manager.callback.onPayFail("pay_fail");
    }

    /**
     * 支付成功回调
     * @param params 支付结果数据
     */
    @Override
    public void onSuccess(Bundle params) {
        // A new empty Bundle is sent, so none of the payment result fields reach the game.
        this.manager.callback.onPaySuccess(new Bundle());
    }
}
