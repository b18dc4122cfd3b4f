/*
 * Page offering QQ and WeChat login through UMShareAPI, with an SmsLoginPresenter as its login
 * callback. createContentView finds the views and bindEvents wires them, choosing a one- or
 * two-button layout from the LoginState flags. Button taps start authorization through
 * PlatformAuthListener, which records the platform in the static platformType and forwards the
 * profile to loginCallback. When an account response carries code 600010, an unfreeze dialog can
 * unfreeze the account and rerun authorization for the recorded platform. release clears the
 * state.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.login.LoginDialog;
import com.ck.module.login.LoginManager;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.AccountListener;
import com.ck.module.login.callback.LoginResultListener;
import com.ck.module.login.flow.SmsLoginPresenter;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.track.TrackManager;
import com.ck.module.verify.RealNameApi;
import com.ck.msdk.model.LoginState;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformLoginView extends BaseLoadablePage implements AccountListener {

    private final String logTag = "UserPlatformLoginView";
    private Button wechatButton;
    private Button qqButton;
    /**
     * Static, so the last value written by PlatformAuthListener ("7" for QQ, "4" for WeChat) is
     * shared by all instances and read by onAccountSelected; resetLoginState sets it to null.
     */
    public static String platformType = "";
    /**
     * bindEvents calls onStart on it, resetLoginState calls onEnd, and PlatformAuthListener
     * delivers login results through it.
     */
    LoginResultListener loginCallback;
    /**
     * Per-instance consent flag, toggled by PlatformAgreementClickListener and required by all
     * four login button listeners.
     */
    boolean agreed = false;
    ImageButton agreeButton;
    private LoginDialog progressDialog;

    private TextView agreeTextView;

    private TextView privacyPolicyView;

    public PlatformLoginView(Activity activity, LoginPageManager pageManager) {
        super(activity, pageManager);
        this.setPresenter(new SmsLoginPresenter(PlatformLoginView.this));
    }

    /**
     * Builds a new PlatformAuthListener bound to this view on every call.
     */
    final UMAuthListener createAuthListener() {
        return new PlatformAuthListener(this);
    }

    @Override
    protected View createContentView() {
        // Each view is looked up by resource name through ResourceUtils; bindEvents later sets
        // listeners on these fields, so it relies on this method having run.
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_login_platform_layout", activity), null);
        wechatButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_platform_btn1", activity));
        qqButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_platform_btn2", activity));

        agreeButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_platform_ra_agree_ibtn", activity));
        agreeTextView = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_platform_ra_agree_btn", activity));
        privacyPolicyView = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_platform_ra_agree_privacy_policy_btn", activity));

        return view;
    }

    /**
     * 解冻账号回调
     */
    @Override
    public void onAccountSelected(final HttpResponse response) {
        // Only code 600010 is handled; any other code returns with no effect, and no dialog is
        // built without an activity.
        if (response.code == 600010) {
            if (activity == null) {
                return;
            }
            new UnfreezeAccountDialog(activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                @Override
                public void onConfirm() {

                    // On confirm, u_info is read from the response data and decrypted with the app
                    // key, then vname is read from the decrypted JSON and sent to RealNameApi.
                    // Empty data, a JSON error or an empty vname stops the flow early.
                    String data = response.data;
                    if (TextUtils.isEmpty(data))
                        return;
                    String verName = null;
                    try {
                        JSONObject obj = new JSONObject(data);
                        String u_info = JsonUtil.getStringOrEmpty(obj, "u_info");
                        String decrypt = SecureStringUtils.decryptUrlSafe(u_info,  AppConfig.getAppKey(activity));

                        JSONObject objInfo = new JSONObject(decrypt);
                        verName = JsonUtil.getStringOrEmpty(objInfo, "vname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(verName))
                        return;
                    RealNameApi.unfreezeAccount(activity, verName, new BaseHttpCallback() {
                        @Override
                        public void onDataReceived(HttpResponse response) {
                            ToastUtils.showShort(activity, activity.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_success", activity)));
                            // After a successful unfreeze, platformType picks which authorization
                            // to rerun: "7" reruns QQ, "4" reruns WeChat, and any other value
                            // shows only the toast.
                            if ("7".equals(platformType)) {
                                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, createAuthListener());
                            } else if ("4".equals(platformType)) {
                                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, createAuthListener());
                            }
                        }

                        @Override
                        public void handleFailure(int code, String message) {
                            ToastUtils.showShort(activity, message);
                        }
                    });

                }

                @Override
                public void onExit() {
                    (host.getNavigator().allowSwitch ? LoginManager.getInstance().getLoginCallback() : LoginManager.getInstance().getSwitchCallback())
                            .onFailed("用户退出登录");
                    LoginPageManager manager = host;
                    if (manager != null)
                        manager.getNavigator().dismiss();
                }
            }).setContent(response.message).show();
        }
    }

    @Override
    public void setPresenter(LoginResultListener loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onAccountChanged(String account) {
        // Hands a PlatformAuthCallbackAdapter to TrackManager.reportError when an activity exists;
        // the account string is not read.
        if (activity != null)
            TrackManager.reportError(activity, new PlatformAuthCallbackAdapter(PlatformLoginView.this));

    }

    @Override
    protected void bindEvents() {
        loginCallback.onStart();

        // Consent is cleared each time this runs, so the box must be ticked again after every
        // rebind.
        agreed = false;
        agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", activity));
        agreeButton.setOnClickListener(new PlatformAgreementClickListener(this));
        agreeTextView.setOnClickListener(new PlatformServiceTermsClickListener(this));
        privacyPolicyView.setOnClickListener(new PlatformPrivacyPolicyClickListener(this));
        // Both flags true shows two buttons. Only one true hides qqButton and reuses wechatButton
        // with that platform's icon and an Alt listener. Both false runs no branch.
        if (LoginState.wechatLoginEnabled && LoginState.qqLoginEnabled) {
            wechatButton.setVisibility(View.VISIBLE);
            wechatButton.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_user_login_wechat", activity));
            wechatButton.setOnClickListener(new WeChatLoginClickListener(this));

            qqButton.setVisibility(View.VISIBLE);
            qqButton.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_user_login_qq", activity));
            qqButton.setOnClickListener(new QqLoginClickListener(this));
        }

        if (LoginState.wechatLoginEnabled && !LoginState.qqLoginEnabled) {
            qqButton.setVisibility(View.GONE);
            wechatButton.setVisibility(View.VISIBLE);
            wechatButton.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_user_login_wechat", activity));
            wechatButton.setOnClickListener(new WeChatLoginAltClickListener(this));
        }

        if (!LoginState.wechatLoginEnabled && LoginState.qqLoginEnabled) {
            qqButton.setVisibility(View.GONE);
            wechatButton.setVisibility(View.VISIBLE);
            wechatButton.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_user_login_qq", activity));
            wechatButton.setOnClickListener(new QqLoginAltClickListener(this));
        }

    }


    /**
     * Clears the shared platformType, lets the presenter release, then returns the base release
     * result cast to this type; release() delegates here.
     */
    public PlatformLoginView resetLoginState() {
        platformType = null;
        loginCallback.onEnd();
        return (PlatformLoginView) super.release();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(int code, String message) {
        super.showMessage(code, message);
    }

    @Override
    public Object release() {
        return resetLoginState();
    }
}
