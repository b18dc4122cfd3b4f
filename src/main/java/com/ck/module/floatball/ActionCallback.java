package com.ck.module.floatball;

/**
 * 无参数的回调接口
 */
public interface ActionCallback {
    /**
     * 执行回调
     */
    void run();
}
