/*
 * Reacts to clicks on the gateway SDK's authorisation page, logging every event and mapping the
 * SDK's string codes to a local case number before acting. Code 700002 records a click node and,
 * when the event JSON does not report the agreement box as checked, shows a reminder toast. Code
 * 700001 only records a tracking node, and 700003 records a node when isChecked is true. The
 * listener only tracks and warns; it never changes the login flow itself.
 */
package com.ck.module.login;

import android.app.Activity;
import android.content.Context;

import com.ck.framework.util.JsonUtil;
import com.ck.module.track.TrackManager;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;

import org.json.JSONObject;

/**
 * 认证UI点击监听器
 * 监听授权页面上用户的交互操作，包括：
 * - 一键登录按钮点击，检查用户协议是否勾选
 * - 切换其他登录方式按钮点击
 * - 协议勾选状态变化
 * - 收集用户操作行为埋点
 */
class AuthUiClickListener implements AuthUIControlClickListener {
    final LoginManager owner;
    final Activity activity;

    AuthUiClickListener(LoginManager manager, Activity activity) {
        this.owner = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(String code, Context context, String json) {
        LogUtils.logInfoTagged("User", "OnUIControlClick:code=" + code + "+ json:" + json);
        // -1 matches no case in the second switch, so codes other than the three listed do nothing
        // beyond the log line.
        int n = -1;
        switch (code) {
            case "700001":
                n = 1;
                break;
            case "700002":
                n = 0;
                break;
            case "700003":
                n = 2;
                break;
        }
        switch (n) {
            case 0: {
                String phoneTrack = "click_button_localnumber_oneclick";
                TrackManager.nodeLog(activity, phoneTrack);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing isChecked key reads as false, so on 700002 the agreement toast is
                    // shown unless the SDK explicitly reports true.
                    boolean isChecked = JsonUtil.getBooleanOrFalse(jsonObject, "isChecked");
                    if (!isChecked) {
                        Activity activity = this.activity;
                        String prefix = "rsdk_user_quicklogin_toast_agreement";
                        int id = ResourceUtils.getStringId(prefix, activity);
                        ToastUtils.showShort(activity, activity.getResources().getString(id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                String otherLoginTrack = "click_selectanother_loginmethod_new";
                TrackManager.nodeLog(activity, otherLoginTrack);
                break;
            }
            // Case 2 has no break, but it is the last case, so nothing follows it.
            case 2: {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean isChecked = JsonUtil.getBooleanOrFalse(jsonObject, "isChecked");
                    if (isChecked) {
                        String clickTrack = "click_prefetch_pagenumber_user_agreement";
                        TrackManager.nodeLog(activity, clickTrack);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
