/*
 * Holds the action strings naming user operations that need human verification, the two
 * verification type codes and the keys of the result bundle. It starts verification by asking
 * CaptchaManager for a slide captcha check, with a wrapper around the caller's callback.
 */
package com.ck.module.captcha;

import android.content.Context;

import com.ck.module.captcha.api.CaptchaManager;

public class CaptchaLauncher {

    public static final String REG_VISITOR = "reg_visitor";//访客注册
    public static final String REG_ACCOUNT = "reg_account";//账号注册
    public static final String REG_MOBILE = "reg_mobile";//手机号码注册

    public static final String LOGIN = "login";//登录

    public static final String SMS_REG = "sms_reg";//短信验证码注册
    public static final String SMS_FIND_PWD = "sms_find_pwd";//找回密码
    public static final String SMS_CHANGE_BIND = "sms_change_bind";//更换绑定
    public static final String SMS_UP_PWD = "sms_up_pwd";//修改登录密码
    public static final String SMS_CONFIRM = "sms_confirm";//验证手机

    public static final String SMS_BIND = "sms_bind";//短信验证码-绑定
    public static final String SMS_UNBIND = "sms_unbind";//短信验证码-解绑
    public static final String SMS_VERIFY = "sms_verify";//短信验证码-验证手机号
    public static final String SMS_LOGIN = "sms_login";//短信验证码-登录

    public static final String ONE_CLICK_LOGIN = "one_click_login";//一键登录
    public static final String ACCOUNT_LOGIN = "account_login";//账号登录

    public static final String AUTO_LOGIN = "auto_login";//静默登录
    public static final String BIND_LOGIN = "bind_login";//绑定登录
    public static final int CAPTCHA_TYPE_BEHAVIOR = 1;//行为验证码验证类型
    public static final int CAPTCHA_TYPE_SLIDE = 2;//滑块验证码验证类型
    public static final String ACTION_PARAM_KEY = "action";
    /**
     * CAPT_TYPE_KEY, CAPT_TOKEN_KEY and VCAPTCHA_KEY match the literals that
     * CaptchaCallbackWrapper.onResult reads from the result bundle; that method does not use these
     * constants, so renaming one here leaves its lookups unchanged.
     */
    public static final String CAPT_TYPE_KEY = "capt_type";
    public static final String CAPT_TOKEN_KEY = "capt_token";
    public static final String VCAPTCHA_KEY = "vcaptcha";

    /**
     * 启动人机验证
     *
     * @param activity 启动人机验证的activity
     * @param action   用户行为
     * @param account  账号
     * @param callback 回调监听
     */
    public static void startCaptcha(Context activity, String action, String account, CaptchaCallback callback) {
        // The wrapper keeps the context, action and account so that, if the answer demands
        // verification, it can open the matching dialog itself instead of passing the result
        // straight on.
        CaptchaManager.fetchCaptchaConfig(activity, action, account, new CaptchaCallbackWrapper(activity, action, account, callback));

    }
}
