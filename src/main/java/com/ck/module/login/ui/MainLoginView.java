/*
 * Main login page. It inflates the home layout, takes the phone or user name input, tracks the
 * agreement checkbox in the static agreed flag, and shows one of two button groups depending on
 * LoginState. Taps go to an SmsCodePresenter, to page switches on the host, or to one-click login
 * through PhoneNumberAuthHelper, whose token results reach TokenResultHandler. Presenter replies
 * return through the ProfileListener methods. These toast the message and move to the "authcode"
 * page after writing AuthCodeView's static state and phone.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONObject;

import com.ck.framework.channel.ChannelInfo;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginDialog;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.QuickLoginUiConfigurator;
import com.ck.module.login.callback.ExitResultListener;
import com.ck.module.login.callback.ProfileListener;
import com.ck.module.login.flow.SmsCodePresenter;
import com.ck.module.track.TrackManager;
import com.ck.msdk.core.MsdkManager;
import com.ck.msdk.model.LoginState;

public class MainLoginView extends BaseLoadablePage implements ProfileListener {
    private Button nextButton;

    EditText userNameEdit;

    ImageButton clearButton;

    /**
     * Static, so it is shared by every instance. bindEvents clears it on each bind, and onResume
     * restores the unchecked icon while it is false.
     */
    public static boolean agreed = false;

    ImageButton agreeButton;

    private TextView agreeText;

    private TextView agreeText2;

    private LinearLayout normalButtonsLayout;

    private LinearLayout platformButtonsLayout;

    private Button oneClickButton;

    private Button accountRegButton;

    private Button sdkAccountButton;

    private Button oauthButton;

    private Button quickLoginButton;

    private Button sdkLoginButton;

    private ImageView platformButton;

    LoginDialog navigator;

    private final String tag = "UserLoginView";

    String phoneNumber;

    ExitResultListener presenter;

    /**
     * Created in initAuthHelper and given to the helper both at getInstance and again on every
     * one-click attempt.
     */
    private TokenResultListener tokenListener;

    /**
     * Null until initAuthHelper runs. tryOneClickLogin builds it on demand if the attempt in
     * createContentView was skipped or threw.
     */
    PhoneNumberAuthHelper authHelper;

    /**
     * Together with lastClickTime, this drops repeated one-click taps. lastClickTime is updated
     * only when a tap gets through, and a later tap within this many milliseconds of it is
     * ignored.
     */
    private int clickIntervalMs = 500;

    private long lastClickTime = 0L;

    ImageView helpButton;

    /**
     * Copied into AuthCodeView.phone by the ProfileListener callbacks.
     */
    String userName;

    /**
     * Filled from the "id" field of a 200 response by LoginInfoCallback. It stays empty if that
     * response never arrives or has no id.
     */
    String userId = "";

    public MainLoginView(Activity activity, LoginPageManager host) {
        super(activity, host);
        // The presenter is set here so it exists before bindEvents calls init on it.
        setPresenter(new SmsCodePresenter(this));
    }

    /**
     * Builds the token listener, a click listener for the auth page's own controls, and the
     * PhoneNumberAuthHelper instance. It then gives the helper the channel's auth SDK info and the
     * click listener. Failures propagate, and both callers catch Throwable.
     */
    private void initAuthHelper(final Activity activity) {
        this.tokenListener = new TokenResultHandler(this, activity);
        AuthUIControlClickListener clickListener = new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                LogUtils.logInfoTagged(MainLoginView.this.tag, "OnUIControlClick:code=" + code + "+ json:" + jsonObj);
                // map the auth page's control codes to local ids
                int clickId = -1;
                // Any other code leaves clickId at -1, which no case below handles, so only the
                // log line is written.
                switch (code) {
                    case "700001":
                        clickId = 1;
                        break;
                    case "700002":
                        clickId = 0;
                        break;
                    case "700003":
                        clickId = 2;
                        break;
                }
                switch (clickId) {
                    // If getBooleanOrFalse yields false for "isChecked", the quick-login agreement
                    // toast is shown. A JSON parse error is only printed.
                    case 0:
                        TrackManager.nodeLog(activity, "click_button_localnumber_oneclick");
                        try {
                            if (!JsonUtil.getBooleanOrFalse(new JSONObject(jsonObj), "isChecked"))
                                ToastUtils.showShort(activity, activity
                                        .getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_toast_agreement", activity)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        TrackManager.nodeLog(activity, "click_selectanother_loginmethod_new");
                        break;
                    // Here the tracking node is logged only when "isChecked" yields true.
                    case 2:
                        try {
                            if (JsonUtil.getBooleanOrFalse(new JSONObject(jsonObj), "isChecked"))
                                TrackManager.nodeLog(activity, "click_prefetch_pagenumber_user_agreement");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        // getInstance receives the token listener, so getLoginToken results go to
        // TokenResultHandler; the helper's reporter logging is then switched off.
        this.authHelper = PhoneNumberAuthHelper.getInstance(activity, this.tokenListener);
        this.authHelper.getReporter().setLoggerEnable(false);
        this.authHelper.setAuthSDKInfo(ChannelInfo.authSdkInfo);
        this.authHelper.setUIClickListener(clickListener);
    }

    /**
     * Reloads the "account" page rather than just showing it; PlatformLoginRunnable calls this.
     */
    void openAccountLogin(Activity activity, LoginPageManager pageHost) {
        pageHost.reloadPage("account");
    }

    /**
     * Sets the auth listener again on each attempt and applies the custom auth UI through
     * QuickLoginUiConfigurator. It then requests a login token with 5000 as the timeout argument;
     * the outcome arrives later at the token listener.
     */
    private void tryOneClickLogin(final Activity activity) {
        if (this.authHelper == null || this.tokenListener == null)
            initAuthHelper(activity);
        this.authHelper.setAuthListener(this.tokenListener);
        QuickLoginUiConfigurator quickLoginUiConfigurator = new QuickLoginUiConfigurator(this.authHelper, this.activity);
        quickLoginUiConfigurator.applyAuthUi();
        this.authHelper.getLoginToken(activity, 5000);
    }

    void openSdkAccountLogin(final Activity activity, LoginPageManager pageHost) {
        TrackManager.nodeLog(activity, "click_login_home_rastar_account");
        pageHost.reloadPage("rastar_login");
    }

    final void openPlatformLogin(final Activity activity, LoginPageManager pageHost) {
        TrackManager.nodeLog(activity, "click_login_home_more");
        pageHost.reloadPage("platform_login");
    }

    /**
     * Runs one-click login only when the SIM is ready, the device is on a mobile network and the
     * channel has auth SDK info. In every other case, or if the attempt throws, it shows the same
     * tip toast.
     */
    final void startOneClick() {
        // ignore repeated taps within the click interval
        if (System.currentTimeMillis() - this.lastClickTime < this.clickIntervalMs)
            return;
        // For example, a tap at 1000 ms stores 1000. A tap at 1300 ms is dropped because 300 <
        // 500, and a tap at 1600 ms passes.
        this.lastClickTime = System.currentTimeMillis();
        TrackManager.nodeLog(this.activity, "click_login_home_oneclick");
        if (JsonUtils.isSimReady(MsdkManager.appContext) && JsonUtils.isMobileNetwork(MsdkManager.appContext) && !TextUtils.isEmpty(ChannelInfo.authSdkInfo)) {
            try {
                // MsdkManager.appContext is cast to Activity. If it is not one, the cast throws
                // and the catch below shows the tip toast.
                tryOneClickLogin((Activity)MsdkManager.appContext);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                // No toast when either context is null, since both are needed to build and show
                // it.
                if (MsdkManager.appContext == null || this.activity == null)
                    return;
                ToastUtils.showShort(MsdkManager.appContext, this.activity
                        .getResources().getString(ResourceUtils.getStringId("rsdk_user_oauthlogin_toast_tips", this.activity)));
                return;
            }
        }
        ToastUtils.showShort(MsdkManager.appContext, this.activity
                .getResources().getString(ResourceUtils.getStringId("rsdk_user_oauthlogin_toast_tips", this.activity)));
    }

    /**
     * Looks up every view first, then tries to set up the auth helper early under the same
     * conditions startOneClick checks. Finally it puts the help button, clear button and name
     * field into their start state.
     */
    @Override
    protected View createContentView() {
        View root = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_user_main_login_layout", this.activity), null);
        this.userNameEdit = (EditText)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_user_name_et", this.activity));
        this.clearButton = (ImageButton)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_name_clear_btn", this.activity));
        this.nextButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_next_btn", this.activity));
        this.agreeButton = (ImageButton)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_ra_agree_ibtn", this.activity));
        this.agreeText = (TextView)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_ra_agree_btn", this.activity));
        this.agreeText2 = (TextView)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_ra_agree_privacy_policy_btn", this.activity));
        this.normalButtonsLayout = (LinearLayout)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_btn_rl1_n3", this.activity));
        this.oneClickButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_btn1_n3", this.activity));
        this.accountRegButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_btn2_n3", this.activity));
        this.sdkAccountButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_btn3_n3", this.activity));
        this.platformButtonsLayout = (LinearLayout)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_btn_rl1_platform", this.activity));
        this.oauthButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_oauth_btn", this.activity));
        this.quickLoginButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_quick_btn", this.activity));
        this.sdkLoginButton = (Button)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_rastar_btn", this.activity));
        this.platformButton = (ImageView)root.findViewById(ResourceUtils.getIdId("rsdk_user_main_login_platform_btn", this.activity));
        this.helpButton = (ImageView)root.findViewById(ResourceUtils.getIdId("rsdk_user_need_help", this.activity));
        // A failure here is only printed; the helper stays null and tryOneClickLogin builds it
        // later.
        if (JsonUtils.isSimReady(this.activity) && JsonUtils.isMobileNetwork(this.activity) && !TextUtils.isEmpty(ChannelInfo.authSdkInfo))
            try {
                initAuthHelper(this.activity);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        // The help button starts with the visibility that onProfileStep checks for, so reporting
        // stays possible until LoginInfoCallback changes it.
        this.helpButton.setVisibility(View.GONE);
        this.clearButton.setVisibility(View.GONE);
        this.userNameEdit.getText().clear();
        this.userNameEdit.setRawInputType(2);
        return root;
    }

    public void setPresenter(ExitResultListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Success path: toasts the message, marks AuthCodeView successful with this page's userName as
     * the phone, and always reloads "authcode".
     */
    @Override
    public void onProfileBack(String json) {
        ToastUtils.showShort(this.activity, json);
        AuthCodeView.authState = AuthCodeView.STATE_SUCCESS;
        AuthCodeView.phone = this.userName;
        this.host.reloadPage("authcode");
    }

    @Override
    public void onProfileStep(String json) {
        // Reports only while the help button keeps its starting visibility. Once a 200 response in
        // LoginInfoCallback changes it, later calls do nothing.
        if (this.activity != null && 8 == this.helpButton.getVisibility())
            TrackManager.reportError(this.activity, new LoginInfoCallback(this));
    }

    @Override
    public void onProfileIndexStep(int errorCode, String json) {

        ToastUtils.showShort(this.activity, json);
        AuthCodeView.authState = AuthCodeView.STATE_FAIL;
        // reload the code page only when the number changed
        if (!TextUtils.isEmpty(AuthCodeView.phone) && !AuthCodeView.phone.equals(this.userName)) {
            AuthCodeView.phone = this.userName;
            this.host.reloadPage("authcode");
        } else {
            AuthCodeView.phone = this.userName;
            this.host.showPage("authcode");
        }
    }

    /**
     * Calls presenter.onStart before wiring and resets agreed so each bind starts unchecked. It then
     * wires the shared controls and exactly one of the two button groups.
     */
    @Override
    protected void bindEvents() {
        this.presenter.onStart();
        agreed = false;
        this.userNameEdit.setOnFocusChangeListener(new UserNameFocusChangeListener(this));
        this.agreeButton.setImageResource(agreed ?
                ResourceUtils.getDrawableId("cksdk_user_agree_confirm_status", this.activity) :
                ResourceUtils.getDrawableId("cksdk_user_no_agree_status", this.activity));
        this.agreeButton.setOnClickListener(new AgreementClickListener(this));
        this.agreeText.setOnClickListener(new ServiceTermsClickListener(this));
        this.agreeText2.setOnClickListener(new PrivacyPolicyClickListener(this));
        this.helpButton.setOnClickListener(new OpenWebPageClickListener(this));
        this.clearButton.setOnClickListener(new ClearPhoneInputClickListener(this));
        this.nextButton.setOnClickListener(new NextStepClickListener(this));
        // Either LoginState flag selects the platform group and hides the normal one. The hidden
        // group's buttons get no listeners.
        if (LoginState.platformLoginEnabled || LoginState.oneClickEnabled) {
            this.platformButtonsLayout.setVisibility(View.VISIBLE);
            this.normalButtonsLayout.setVisibility(View.GONE);
            this.platformButton.setOnClickListener(new DelegateClickListener(this));
            this.oauthButton.setOnClickListener(new RetryClickListener(this));
            this.quickLoginButton.setOnClickListener(new QuickLoginClickListener(this));
            this.sdkLoginButton.setOnClickListener(new SdkLoginClickListener(this));
        } else {
            this.platformButtonsLayout.setVisibility(View.GONE);
            this.normalButtonsLayout.setVisibility(View.VISIBLE);
            this.accountRegButton.setOnClickListener(new AccountRegisterClickListener(this));
            this.sdkAccountButton.setOnClickListener(new SdkAccountClickListener(this));
            this.oneClickButton.setOnClickListener(new OneClickLoginClickListener(this));
        }
    }

    @Override
    public void onProfileIndexBack(int graphId, String json) {
        ToastUtils.showShort(this.activity, json);
    }

    /**
     * Ends the presenter, then runs the base release and returns this page; release()
     * delegates here.
     */
    public MainLoginView attachView() {
        this.presenter.onEnd();
        return (MainLoginView) super.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProfileIndexClose(int graphId, String json) {
        ToastUtils.showShort(this.activity, json);
    }

    /**
     * Reapplies the unchecked icon while agreed is false, skipping the step if the button or
     * activity is missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!agreed) {
            ImageButton button = this.agreeButton;
            if (button != null) {
                Activity current = this.activity;
                if (current != null) {
                    button.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", current));
                }
            }
        }
    }

    @Override
    public void showMessage(int key, String content) {
        super.showMessage(key, content);
    }

    @Override
    public Object release() {
        return attachView();
    }

    /**
     * Switches to the account page on the UI thread through PlatformLoginRunnable. It does nothing
     * once the activity is null.
     */
    @Override
    public void clearAll() {
        if (this.activity == null)
            return;
        this.activity.runOnUiThread(new PlatformLoginRunnable(this));
    }
}
