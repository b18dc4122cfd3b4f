/*
 * Maps the outcome of an exit action onto the manager's game-facing exit callbacks. Cancel and
 * failure both collapse to the same exit-failure call, which takes no argument, so the message
 * text only ever reaches the log.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 退出游戏结果回调适配器
 * 将RSActionCallback的三个回调（成功/失败/取消）
 * 转发给CkResultCallback的对应方法
 *
 */
class ExitGameCallbackAdapter implements RSActionCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     */
    ExitGameCallbackAdapter(PlatformAdapter manager) {
        this.manager = manager;
    }

    /**
     * 退出游戏取消回调
     * 转发退出失败结果给游戏方
     * @param msg 取消消息
     */
    @Override
    public void onCancel(String msg) {
        manager.log("exitGameS onCancel. message --> " + msg);
        // A cancelled exit is reported exactly like a failed one.
        manager.callback.onExitGameFail();
    }

    /**
     * 退出游戏失败回调
     * 转发退出失败结果给游戏方
     * @param errorMsg 错误消息
     */
    @Override
    public void onFailed(String errorMsg) {
        manager.log("exitGameS onFailed. message --> " + errorMsg);
        manager.callback.onExitGameFail();
    }

    /**
     * 退出游戏成功回调
     * 转发退出成功结果给游戏方
     */
    @Override
    public void onSuccess(Bundle params) {
        manager.log("exitGameS onSuccess.");
        // The result bundle is ignored because the success callback takes no data.
        manager.callback.onExitGameSuccess();
    }
}
