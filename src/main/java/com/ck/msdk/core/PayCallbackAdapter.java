/*
 * Forwards the three outcomes of a payment action to the manager's game-facing result callback.
 * Each outcome is logged and then mapped to one pay success or pay failure call. It keeps only the
 * manager reference and reads manager.callback at the moment each outcome arrives.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 支付结果回调适配器
 * 将RSActionCallback的三个回调（成功/失败/取消）
 * 转发给CkResultCallback的对应方法
 *
 */
class PayCallbackAdapter implements RSActionCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    PayCallbackAdapter(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 支付取消回调
     * 以pay_cancel通知游戏方支付失败
     * @param msg 取消消息
     */
    @Override
    public void onCancel(String msg) {
        manager.log("userPayS onCancel. message --> " + msg);
        // A cancel is turned into a pay failure with the fixed text pay_cancel, so the game sees
        // cancel and error through the same method.
        manager.callback.onPayFail("pay_cancel");
    }

    /**
     * 支付失败回调
     * 转发错误信息给游戏方
     * @param errorMsg 错误消息
     */
    @Override
    public void onFailed(String errorMsg) {
        manager.log("userPayS onFailed. message --> " + errorMsg);
        manager.callback.onPayFail(errorMsg);
    }

    /**
     * 支付成功回调
     * 原样转发支付结果给游戏方
     * @param params 支付结果数据
     */
    @Override
    public void onSuccess(Bundle params) {
        manager.log("userPayS onSuccess.");
        // The payment result bundle is passed through untouched.
        manager.callback.onPaySuccess(params);
    }
}
