/*
 * Completes the password check started by LoginManager.verifyPassword. The f_token from the
 * response is stored as PasswordChangePage's verify token, with flow mode "Third", and then
 * SdkFacade continues the login. Failures show a toast; parse errors are also tracked.
 */
package com.ck.module.login;

import com.ck.framework.channel.LogNodes;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ToastUtils;
import com.ck.module.account.bind.PasswordChangePage;
import com.ck.module.track.TrackManager;
import com.ck.sdk.SdkFacade;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验密码的回调：保存返回的 f_token 后继续登录。
 */
class PasswordVerifyCallback extends BaseHttpCallback {
    final LoginManager loginManager;

    PasswordVerifyCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void handleFailure(int code, String msg) {
        ToastUtils.showShort(loginManager.activity, msg);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            // A missing f_token throws before either static is set, so flowMode stays unchanged
            // and the login does not proceed.
            PasswordChangePage.verifyToken = new JSONObject(response.data).getString("f_token");
            PasswordChangePage.flowMode = "Third";
            SdkFacade.getInstance().proceedLogin();
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(loginManager.activity, LogNodes.PWD_VERIFY_PARSE_FAIL);
            // The user sees this fixed text rather than any server message.
            ToastUtils.showShort(loginManager.activity, "校验密码服务端数据解析异常！");
        }
    }
}
