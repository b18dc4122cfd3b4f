/*
 * Turns the server's answer about a role's creation time into a result for the callback. A failed
 * HTTP call passes its message on. A successful call must parse to code 200 and carry
 * data.create_time greater than zero; in that case create_time is sent as decimal text under the
 * create_time key. Any other shape turns into a failure message. A parse error also sends a
 * response-format tracking event.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.ServerConfig;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取角色创建时间HTTP回调处理器
 * 解析服务端返回的角色创建时间
 *
 */
class CreateTimeHttpCallback implements RSHttpCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 结果回调 */
    final RSResultCallback callback;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param callback 结果回调
     */
    CreateTimeHttpCallback(PlatformAdapter manager, RSResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * HTTP请求失败回调
     * @param httpCode HTTP状态码
     * @param msg 错误信息
     */
    @Override
    public void onFail(int httpCode, String msg) {
        this.callback.onFail(msg);
    }

    /**
     * HTTP请求成功回调
     * 解析服务端返回的角色创建时间并通知结果回调
     * @param json 响应JSON字符串
     */
    @Override
    public void onSuccess(String json) {
        try {
            JSONObject responseJson = new JSONObject(json);
            // A missing code or msg makes getInt or getString throw, which falls to the outer
            // catch and reports a data parse error.
            int resultCode = responseJson.getInt("code");
            String resultMsg = responseJson.getString("msg");
            // Any code other than 200 forwards the server's msg as the failure text. For example,
            // {"code":500,"msg":"busy"} reports busy.
            if (resultCode == 200) {
                try {
                    // The body is parsed again here, so a missing or non-object data field throws
                    // inside the inner try and gives the creation-time parse error.
                    JSONObject dataJson = new JSONObject(json).getJSONObject("data");
                    if (dataJson.has("create_time")) {
                        long createTime = dataJson.getLong("create_time");
                        // Zero and negative values are rejected. For example,
                        // {"code":200,"msg":"ok","data":{"create_time":0}} reports an incorrect
                        // value.
                        if (createTime > 0) {
                            Bundle bundle = new Bundle();
                            // The number is sent as text, so 1600000000 reaches the callback as
                            // "1600000000".
                            bundle.putString("create_time", String.valueOf(createTime));
                            this.callback.onSuccess(bundle);
                        } else {
                            this.callback.onFail("create_time的值不正确");
                        }
                    } else {
                        this.callback.onFail("json数据没有字段：create_time");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Both parse-error paths send the same format-error event with
                    // ServerConfig.roleCreTimeUrl before they report failure.
                    TrackManager.responseFormatError(this.manager.context, ServerConfig.roleCreTimeUrl);
                    this.callback.onFail("解析角色创建时间发生错误.");
                }
            } else {
                this.callback.onFail(resultMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            TrackManager.responseFormatError(this.manager.context, ServerConfig.roleCreTimeUrl);
            // Also covers a body that is not valid JSON at all.
            this.callback.onFail("数据解析错误");
        }
    }
}
