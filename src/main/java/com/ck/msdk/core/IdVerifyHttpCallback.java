/*
 * Maps the server's identity-verification response to a status bundle for the result callback. The
 * bundle has two keys: rs_verify_code, which is age or 0, and rs_verifying, which is true only
 * while a check is pending. Every delivered result goes through onSuccess, including HTTP failure,
 * so callers must read the status itself. Some responses produce no callback at all: confirmed or
 * unknown status without an age.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证请求的HTTP回调处理器
 * 解析服务端返回的认证结果
 *
 */
class IdVerifyHttpCallback extends BaseHttpCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 结果回调 */
    final RSResultCallback callback;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param callback 结果回调
     */
    IdVerifyHttpCallback(PlatformAdapter manager, RSResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * HTTP请求失败回调
     * 透传未认证结果给外部回调
     * @param httpCode HTTP状态码
     * @param msg 错误信息
     */
    @Override
    public void handleFailure(int httpCode, String msg) {
        // An HTTP failure is reported as a normal result meaning "not verified, not pending", so
        // the caller's flow continues.
        Bundle bundle = new Bundle();
        bundle.putInt("rs_verify_code", 0);
        bundle.putBoolean("rs_verifying", false);
        this.callback.onSuccess(bundle);
    }

    /**
     * 数据接收成功回调
     * 按id_confirm处理：
     *   1. 按age返回（无age字段时不回调）
     *   2. 认证中
     *   0、3. 返回认证码0
     *   其他. 按age返回（无age字段时不回调）
     * @param response HTTP响应对象
     */
    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.body);
            // A missing id_confirm becomes an empty string, which falls through to the final
            // branch.
            String confirm = json.has("id_confirm") ? json.getString("id_confirm") : "";
            if (confirm.equals("1")) {
                // A confirmed status without an age field returns without calling back.
                if (!json.has("age")) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Example: {"id_confirm":"1","age":18} gives code 18 with verifying false.
                bundle.putInt("rs_verify_code", json.getInt("age"));
                bundle.putBoolean("rs_verifying", false);
                this.callback.onSuccess(bundle);
                return;
            } else if (confirm.equals("2")) {
                // 认证中
                Bundle bundle = new Bundle();
                // Status 2 means pending. The code is forced to 0, and the verifying flag carries
                // the meaning.
                bundle.putBoolean("rs_verifying", true);
                bundle.putInt("rs_verify_code", 0);
                this.callback.onSuccess(bundle);
                return;
            } else if (confirm.equals("0") || confirm.equals("3")) {
                // Statuses 0 and 3 both give code 0 with verifying false, the combination
                // RealNameResultCallback treats as not verified.
                Bundle bundle = new Bundle();
                bundle.putInt("rs_verify_code", 0);
                bundle.putBoolean("rs_verifying", false);
                this.callback.onSuccess(bundle);
                return;
            } else {
                // Unknown statuses are handled like status 1: an age is needed, otherwise nothing
                // is reported.
                if (!json.has("age")) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("rs_verifying", false);
                bundle.putInt("rs_verify_code", json.getInt("age"));
                this.callback.onSuccess(bundle);
                return;
            }
        } catch (JSONException e) {
            // A body that does not parse prints the stack trace and is reported as not verified,
            // not pending.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putInt("rs_verify_code", 0);
            bundle.putBoolean("rs_verifying", false);
            this.callback.onSuccess(bundle);
            return;
        }
    }
}
