/*
 * Handles the second and last attempt of a role request. Success is passed to the original outer
 * callback, and failure is reported with a fixed message, which ends the retry chain.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;

/**
 * 重试请求的结果回调
 * 重试仍失败时，报告获取时间失败；
 * 重试成功时正常透传给下游
 *
 */
class RetryFailCallback implements RSResultCallback {

    /** 持有RetryRunnable的引用，用于获取下游回调 */
    final RetryRunnable owner;

    /**
     * 构造函数
     * @param owner RetryRunnable实例
     */
    RetryFailCallback(RetryRunnable owner) {
        this.owner = owner;
    }

    /**
     * 重试失败回调
     * 以获取时间失败通知下游
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
        // The outer callback is reached through RetryRunnable and then RetryResultCallback. The
        // retry's own error text is replaced by a fixed message.
        this.owner.owner.outerCallback.onFail("获取时间失败");
    }

    /**
     * 重试成功回调
     * 直接透传给下游
     * @param params 结果Bundle
     */
    @Override
    public void onSuccess(Bundle params) {
        this.owner.owner.outerCallback.onSuccess(params);
    }
}
