/*
 * Bridges the login HTTP request to the caller's login callback. On failure, the status is dropped
 * and msg arrives prefixed, so "timeout" becomes "NetWork Error --> timeout". A successful body
 * goes to LoginResponseParser with the owner adapter's context.
 */
package com.ck.msdk.util.channel;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.framework.callback.RSHttpCallback;
import com.ck.msdk.init.LoginResponseParser;

/**
 * 登录请求回调。
 * 成功响应交给 {@link LoginResponseParser} 处理，失败时直接回调 onFail。
 */
class LoginHttpCallback implements RSHttpCallback {
    private final BaseChannelSdk owner;
    private final RSCLoginCallback callback;

    LoginHttpCallback(BaseChannelSdk owner, RSCLoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFail(int status, String msg) {
        callback.onFail("NetWork Error --> " + msg);
    }

    @Override
    public void onSuccess(String loginInfo) {
        LoginResponseParser.handleLoginResponse(owner.context, loginInfo, callback);
    }
}
