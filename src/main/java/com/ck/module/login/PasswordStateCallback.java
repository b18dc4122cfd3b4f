/*
 * Continues login after the empty-password check. If the password is not empty, SdkFacade
 * proceeds; otherwise the returned pwd goes to LoginManager.verifyPassword, whose
 * PasswordVerifyCallback proceeds once a token is stored. HTTP failures only show a toast, and
 * malformed data is reported to tracking.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.framework.channel.LogNodes;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ToastUtils;
import com.ck.module.track.TrackManager;
import com.ck.sdk.SdkFacade;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询密码状态的回调：密码非空时继续登录，否则校验返回的密码。
 */
class PasswordStateCallback extends BaseHttpCallback {
    final LoginManager loginManager;
    final Activity activity;

    PasswordStateCallback(LoginManager loginManager, Activity activity) {
        this.loginManager = loginManager;
        this.activity = activity;
    }

    @Override
    public void handleFailure(int code, String msg) {
        // Shows the toast on the manager's current activity rather than the one stored here.
        ToastUtils.showShort(loginManager.activity, msg);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        try {
            JSONObject json = new JSONObject(response.data);
            // A missing is_empty counts as empty, so a response without these keys still goes to
            // password verification.
            boolean isEmpty = json.has("is_empty") ? json.getBoolean("is_empty") : true;
            String pwd = json.has("pwd") ? json.getString("pwd") : "";
            if (!isEmpty) {
                SdkFacade.getInstance().proceedLogin();
            } else {
                loginManager.verifyPassword(pwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure stops the flow here with only a tracking report, and the user sees
            // no toast.
            TrackManager.responseFormatError(activity, LogNodes.PWD_STATE_PARSE_FAIL);
        }
    }
}
