/*
 * Receives the result of an HTTP request made with role or payment parameters and hands it back to
 * the manager. A failure goes to handlePayFail with the context and the message. A success goes to
 * handlePayResponse together with the stored context and the original parameter map, so the
 * manager can match the response to its request.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.framework.callback.RSHttpCallback;

import java.util.HashMap;

/**
 * 支付相关的HTTP回调
 * 成功和失败结果都交给平台管理器处理
 *
 */
class RoleDataHttpCallback implements RSHttpCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** SDK上下文 */
    final Context context;
    /** 请求参数 */
    final HashMap roleParams;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param context SDK上下文
     * @param roleParams 请求参数
     */
    RoleDataHttpCallback(PlatformAdapter manager, Context context, HashMap roleParams) {
        this.manager = manager;
        this.context = context;
        this.roleParams = roleParams;
    }

    /**
     * HTTP请求失败回调
     * @param httpCode HTTP状态码
     * @param msg 错误信息
     */
    @Override
    public void onFail(int httpCode, String msg) {
        // The HTTP status code is dropped, and only the message is passed on.
        this.manager.handlePayFail(this.context, msg);
    }

    /**
     * HTTP请求成功回调
     * @param json 响应JSON字符串
     */
    @Override
    public void onSuccess(String json) {
        // The raw JSON string is passed on without parsing, so the manager does all response
        // validation.
        this.manager.handlePayResponse(this.context, json, this.roleParams);
    }
}
