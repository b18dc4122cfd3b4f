package com.ck.module.update;

/**
 * 更新弹窗消失时的回调接口
 */
public interface DismissCallback {
    /**
     * 更新弹窗消失时的回调方法
     */
    void onDismissed();
}
