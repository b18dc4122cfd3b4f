/*
 * Performs the single delayed retry: it calls submitServerRole again with the role id and name
 * saved in the owning RetryResultCallback, and routes the outcome through RetryFailCallback.
 */
package com.ck.msdk.core;

/**
 * 延迟后重新发起请求的Runnable
 *
 */
class RetryRunnable implements Runnable {

    /** 持有RetryResultCallback的引用，用于获取角色数据 */
    final RetryResultCallback owner;

    /**
     * 构造函数
     * @param owner RetryResultCallback实例
     */
    RetryRunnable(RetryResultCallback owner) {
        this.owner = owner;
    }

    /**
     * 重新发起请求
     * 使用RetryFailCallback，成功时透传，失败时提示获取时间失败
     */
    @Override
    public void run() {
        RetryResultCallback parent = this.owner;
        // RetryFailCallback is used instead of another RetryResultCallback, so the chain stops
        // after two attempts.
        parent.manager.submitServerRole(parent.savedRoleId, parent.savedRoleName,
            new RetryFailCallback(this));
    }
}
