/*
 * Sits between CaptchaManager and the caller's callback, forwarding cancel and error unchanged. A
 * result either goes straight to the caller or, when it demands verification, opens a captcha
 * dialog. That dialog is handed the caller's own callback, so it reports to the caller directly.
 */
package com.ck.module.captcha;

import android.content.Context;
import android.os.Bundle;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.captcha.view.CaptchaDialog;
import com.ck.module.captcha.view.SliderCaptchaDialog;
import com.ck.module.login.ui.MainLoginView;
import com.ck.module.login.ui.RegisterAccountView;

/**
 * 人机验证回调
 */
class CaptchaCallbackWrapper implements CaptchaCallback {

    final Context context;
    final String action;
    final String account;
    final CaptchaCallback callback;

    CaptchaCallbackWrapper(Context context, String action, String account, CaptchaCallback callback) {
        this.context = context;
        this.action = action;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(errCode, errMsg);
        }
    }

    @Override
    public void onResult(Bundle data) {
        // Bundle.getInt gives 0 for a missing key, so a result without vcaptcha takes the
        // pass-through branch.
        int vCaptcha = data.getInt("vcaptcha");
        String captToken = data.getString("capt_token");
        int captType = data.getInt("capt_type");
        // vcaptcha 1 means verification is required; for example, capt_type 2 with a token opens
        // SliderCaptchaDialog and capt_type 1 opens CaptchaDialog.
        if (1 == vCaptcha) {
            if (CaptchaLauncher.CAPTCHA_TYPE_BEHAVIOR == captType) {
                CaptchaDialog.show(context, action, account, captType, captToken, callback);
            } else if (CaptchaLauncher.CAPTCHA_TYPE_SLIDE == captType) {
                SliderCaptchaDialog.show(context, action, account, captType, captToken, callback);
            }
            if (action.equals(CaptchaLauncher.AUTO_LOGIN)) {
                ToastUtils.showShort(context, context.getString(ResourceUtils.getStringId("rsdk_user_auto_login_tips_captcha", context)));
            }
            // After the dialog step, the static agreed flag is reset to false for account
            // registration and for SMS login; other actions leave both flags unchanged.
            switch (action) {
                case CaptchaLauncher.REG_ACCOUNT:
                    // 账号注册
                    RegisterAccountView.agreed = false;
                    break;
                case CaptchaLauncher.SMS_LOGIN:
                    // 验证码登录
                    MainLoginView.agreed = false;
                    break;
            }
        }else {
            if (callback != null) {
                callback.onResult(data);
            }
        }
    }
}
