/*
 * Judges a re-queried certification status and reports it to the callback stored in
 * RealNameCheckCallback. A query failure is passed on as a failure. A success with rs_verifying
 * false and rs_verify_code 0 becomes the failure "未实名", and every other status is passed through.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;

/**
 * 实名认证结果回调适配器（重新查询后的回调）
 * 处理重新查询认证状态后的结果
 *
 */
class RealNameResultCallback implements RSResultCallback {

    /** 持有RealNameCheckCallback引用，用于获取外部回调 */
    final RealNameCheckCallback owner;

    /**
     * 构造函数
     * @param owner RealNameCheckCallback实例
     */
    RealNameResultCallback(RealNameCheckCallback owner) {
        this.owner = owner;
    }

    /**
     * 查询失败回调
     * 将失败信息透传给外部回调
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
        this.owner.callback.onFail(msg);
    }

    /**
     * 查询成功回调
     * 既不在认证中且认证码为0时视为未实名，否则透传结果
     * @param params 认证状态Bundle
     */
    @Override
    public void onSuccess(Bundle params) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without a code counts as
        // code 0.
        int age = params.getInt("rs_verify_code");
        boolean verifying = params.getBoolean("rs_verifying");
        // 未通过实名
        if (!verifying && age == 0) {
            // Example: {rs_verify_code:0, rs_verifying:false} fails. {rs_verify_code:0,
            // rs_verifying:true} passes, because verification is still in progress.
            this.owner.callback.onFail("未实名");
        } else {
            this.owner.callback.onSuccess(params);
        }
    }
}
