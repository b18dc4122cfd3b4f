/*
 * Callback for an API call that reports success with a Bundle of results, failure with error text,
 * or cancellation.
 */
package com.ck.framework.callback;

import android.os.Bundle;

public interface RSActionCallback {

    /**
     * 接口调用成功回调方法
     */
    void onSuccess(Bundle baseBundle);


    /**
     * 接口调用失败回调方法
     * errorInfo包含错误信息
     */
    void onFailed(String errorInfo);

    /**
     * 接口调用被取消后的回调方法
     */
    void onCancel(String info);

}
