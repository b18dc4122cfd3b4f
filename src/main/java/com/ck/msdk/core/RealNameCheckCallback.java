/*
 * Reacts to the end of a verification dialog by querying the certification status again. The new
 * result is judged by RealNameResultCallback, which reports to the callback stored here.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.dialog.VerifyResultListener;

/**
 * 实名认证监听器
 * 回调时重新查询认证状态
 *
 */
class RealNameCheckCallback implements VerifyResultListener {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 结果回调 */
    final RSResultCallback callback;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param callback 结果回调
     */
    RealNameCheckCallback(PlatformAdapter manager, RSResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * 重新查询认证信息
     */
    @Override
    public void onCancel() {
        // The dialog's cancel is treated as a trigger for a fresh status query, not as a result on
        // its own.
        this.manager.queryCertificationInfo(new RealNameResultCallback(this));
    }
}
