/*
 * Login result callback: subclasses must handle success and failure, while onSwitchPlatform does
 * nothing unless overridden.
 */
package com.ck.framework.callback;

import android.os.Bundle;

public abstract class RSCLoginCallback {
    //登录成功回调
    public abstract void onSuccess(Bundle baseBundle);

    //登录失败回调
    public abstract void onFail(String baseBundle);

    /**
     * 切换账号，如不需要可以不进行重写
     */
    public void onSwitchPlatform() {
    }

}
