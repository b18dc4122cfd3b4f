/*
 * Wraps a result callback so that a failed request is retried once. The first failure schedules
 * RetryRunnable on the main thread after a delay. The retry uses RetryFailCallback, which reports
 * to the same outer callback. Success on either attempt goes straight to the outer callback. The
 * saved role id and name are what the retry resends.
 */
package com.ck.msdk.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ck.framework.callback.RSResultCallback;

/**
 * 带一次重试的结果回调
 * 失败时等待3秒后再请求一次，成功时透传给下游主回调
 *
 */
class RetryResultCallback implements RSResultCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 下游真实回调 */
    final RSResultCallback outerCallback;
    /** 保存的角色ID，用于重试 */
    final String savedRoleId;
    /** 保存的角色名称，用于重试 */
    final String savedRoleName;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param callback 主回调
     * @param roleId 角色ID
     * @param roleName 角色名称
     */
    RetryResultCallback(PlatformAdapter manager, RSResultCallback callback,
                        String roleId, String roleName) {
        this.manager = manager;
        this.outerCallback = callback;
        this.savedRoleId = roleId;
        this.savedRoleName = roleName;
    }

    /**
     * 失败回调
     * 等待3000ms后重新请求一次
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
        // Posting through the main looper means the retry request starts on the main thread,
        // whatever thread reported the failure.
        Handler handler = new Handler(Looper.getMainLooper());
        RetryRunnable retryRunnable = new RetryRunnable(this);
        // The first failure message is dropped, and the retry runs after 3000 ms. Only the second
        // failure reaches the outer callback.
        handler.postDelayed(retryRunnable, 3000L);
    }

    /**
     * 成功回调
     * 直接透传给主回调
     * @param params 结果Bundle
     */
    @Override
    public void onSuccess(Bundle params) {
        // A first-try success is passed straight on, and no retry is scheduled.
        this.outerCallback.onSuccess(params);
    }
}
