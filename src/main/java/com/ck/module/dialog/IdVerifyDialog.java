/*
 * Real-name verification dialog that collects name and ID number, plus phone and SMS code when
 * AccountConfig.verifyType is "2". onCreateView inflates the layout by resource name and caches
 * the views. setUiBeforeShow clears the inputs and attaches listener classes that keep a reference
 * back to this dialog and read its package-private fields. Network results arrive on HTTP
 * callbacks that post UI work to the shared main-looper handler, and one countdown timer limits
 * how often a code can be requested. In switch mode the dialog cannot be cancelled, and its corner
 * button logs out instead of closing.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.account.AccountApi;
import com.ck.module.verify.RealNameApi;
import com.ck.module.account2.AccountConfig;
import com.ck.module.track.TrackManager;

public class IdVerifyDialog extends BaseDialog<IdVerifyDialog> {
    ImageButton clearIdBtn;
    ImageButton clearNameBtn;
    ImageButton clearPhoneBtn;
    private ImageButton closeBtn;
    private RelativeLayout contentLayout;
    VerifyResultListener callback;
    /**
     * Single 60-second countdown that ticks each second. VerifyCodeSuccessTask starts it and
     * dismiss cancels it.
     */
    CountDownTimer countDownTimer = new AuthCodeCountDownTimer(this,60000, 1000);
    EditText authCodeInput;
    private RelativeLayout authCodeLayout;
    ImageView authCodeIcon;
    Button getCodeBtn;
    /**
     * Bound to the main looper so callbacks arriving on other threads can post view updates to the
     * UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    ImageView idIcon;
    EditText idInput;
    EditText nameInput;
    ImageView nameIcon;
    private TextView noticeText;
    EditText phoneInput;
    ImageView phoneIcon;
    private RelativeLayout phoneLayout;
    /**
     * When true the dialog is not cancelable and the corner button logs the user out; only the
     * constructor sets it.
     */
    private boolean switchMode = false;
    Button verifyBtn;

    /**
     * The listener may be null; every shown use of callback checks for null first.
     */
    public IdVerifyDialog(Context context, boolean switchMode, VerifyResultListener verifyResultListener) {
        super(context, true);
        this.switchMode = switchMode;
        this.callback = verifyResultListener;
    }

    /**
     * Exceptions thrown while starting the request are only printed, so a failed age lookup does
     * not interrupt the verification success path that calls it.
     */
    final void queryAgeInfo() {
        try {
            AccountApi.fetchIdConfirmInfo(this.mContext, new AgeCheckCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the login request with a "verify" purpose and the access token of the session to ask
     * for a code for the given phone.
     */
    final void requestAuthCode(String phone) {
        AccountApi.sendVerifyCode(this.mContext, new VerifyCodeCallback(this), phone, "verify", AccountConfig.token);
    }

    /**
     * The third argument is the phone. It is also kept in VerifyIdCallback so that a successful
     * submission requests the code for that same number.
     */
    final void verifyIdentity(String realName, String idNumber, String phone) {
        RealNameApi.submitUserInfo(this.mContext, AccountConfig.uname, realName, idNumber, phone, new VerifyIdCallback(this, phone));
    }

    final void verifyIdentityWithPhone(String realName, String idNumber, String verifyType, String phone, String authCode) {
        RealNameApi.verifyIdentity(this.mContext, AccountConfig.uname, realName, idNumber, verifyType, phone, authCode, new VerifySubmitCallback(this));
    }

    final void showToast(String message) {
        ToastUtils.showShort(this.mContext, message);
    }

    /**
     * Cancels the countdown so no further tick or finish tasks are posted for a dismissed dialog.
     */
    public void dismiss() {
        super.dismiss();
        this.countDownTimer.cancel();
    }

    public View onCreateView() {
        View inflate = LayoutInflater.from(this.mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_id_verify_layout", this.mContext), null);


        this.contentLayout = (RelativeLayout) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_iv_content_rl", this.mContext));
        this.closeBtn = (ImageButton) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_iv_btn_close_or_switch", this.mContext));
        this.nameInput = (EditText) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_input_et", this.mContext));
        this.nameIcon = (ImageView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_icon_img", this.mContext));
        this.clearNameBtn = (ImageButton) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_clear_ibtn", this.mContext));
        this.idInput = (EditText) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_input_et", this.mContext));
        this.idIcon = (ImageView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_icon_img", this.mContext));
        this.clearIdBtn = (ImageButton) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_clear_ibtn", this.mContext));
        this.verifyBtn = (Button) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_verify_now_btn", this.mContext));
        this.phoneLayout = (RelativeLayout) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_phone_rl", this.mContext));
        this.phoneInput = (EditText) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_phone_input_et", this.mContext));
        this.clearPhoneBtn = (ImageButton) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_phone_clear_ibtn", this.mContext));
        this.phoneIcon = (ImageView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_phone_icon_img", this.mContext));
        this.authCodeLayout = (RelativeLayout) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_authcode_rl", this.mContext));
        this.authCodeInput = (EditText) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_authcode_input_et", this.mContext));
        this.getCodeBtn = (Button) inflate.findViewById(ResourceUtils.getIdId("rsdk_fw_authcode_btn", this.mContext));
        this.authCodeIcon = (ImageView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_vi_authcode_icon_img", this.mContext));
        this.noticeText = (TextView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_iv_notice_tv", this.mContext));
        // Colors the notification phrase inside the notice text. The phrase is found with indexOf;
        // if it is absent, indexOf returns -1 and setSpan throws, the catch absorbs this, and the
        // text stays uncolored.
        CharSequence text = this.noticeText.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        try {
            String string = this.mContext.getResources().getString(ResourceUtils.getStringId("rsdk_common_id_verify_notice_notification", this.mContext));
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F88743")), spannableStringBuilder.toString().indexOf(string), spannableStringBuilder.toString().indexOf(string) + string.length(), 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Link movement lets clickable spans already present in the notice text respond to taps.
        this.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        this.noticeText.setText(spannableStringBuilder);

        setCanceledOnTouchOutside(false);
        // Back press cancels only outside switch mode; touching outside never cancels.
        setCancelable(!this.switchMode);
        setOnCancelListener(new CancelListener(this));
        return inflate;
    }

    /**
     * Uses the views from onCreateView and clears every input, so the form starts empty each time
     * it is set up.
     */
    public void setUiBeforeShow() {
        ImageButton imageButton;
        this.closeBtn.setVisibility(View.VISIBLE);
        // In switch mode the corner button gets the switch icon and the logout handler; otherwise
        // it gets the close icon and the close handler.
        if (this.switchMode) {
            this.closeBtn.setImageResource(ResourceUtils.getDrawableId("cksdk_user_switch", this.mContext));
            imageButton = this.closeBtn;
        } else {
            this.closeBtn.setImageResource(ResourceUtils.getDrawableId("cksdk_common_close_icon", this.mContext));
            imageButton = this.closeBtn;
        }
        if (this.switchMode) {
            imageButton.setOnClickListener(new LogoutClickListener(this));
        } else {
            imageButton.setOnClickListener(new CloseClickListener(this));
        }
        this.nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        this.nameInput.getText().clear();
        this.nameInput.setOnFocusChangeListener(new NameFocusListener(this));
        this.nameInput.addTextChangedListener(new FormTextWatcherShowSwitch(this));
        this.clearNameBtn.setVisibility(View.GONE);
        this.clearNameBtn.setOnClickListener(new ClearNameClickListener(this));
        this.idInput.getText().clear();
        this.idInput.setOnFocusChangeListener(new NameFocusListener2(this));
        this.idInput.addTextChangedListener(new FormTextWatcherShowClear(this));
        this.clearIdBtn.setVisibility(View.GONE);
        this.clearIdBtn.setOnClickListener(new ClearSecondNameClickListener(this));
        this.verifyBtn.setOnClickListener(new VerifyClickListener(this));
        // For orientation value 1 both fields get the same extra IME option flag; the phone block
        // below repeats this for its two fields.
        if (this.mContext.getResources().getConfiguration().orientation == 1) {
            this.nameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            this.idInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        this.phoneLayout.setVisibility(View.GONE);
        this.authCodeLayout.setVisibility(View.GONE);
        // The phone and code rows are hidden by default and are shown, cleared and wired only for
        // verifyType "2". The watchers that toggle verifyBtn are therefore attached only in that
        // mode.
        if (AccountConfig.verifyType.equals("2")) {
            this.phoneLayout.setVisibility(View.VISIBLE);
            this.authCodeLayout.setVisibility(View.VISIBLE);
            this.phoneInput.setRawInputType(2);
            this.phoneInput.getText().clear();
            this.phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
            this.phoneInput.addTextChangedListener(new VerifyInputWatcher(this));
            this.clearPhoneBtn.setVisibility(View.GONE);
            this.clearPhoneBtn.setOnClickListener(new ClearPhoneListener(this));
            if (this.mContext.getResources().getConfiguration().orientation == 1) {
                this.phoneInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                this.authCodeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            }
            this.authCodeInput.setRawInputType(2);
            this.authCodeInput.getText().clear();
            this.authCodeInput.setOnFocusChangeListener(new AuthCodeFocusListener(this));
            this.authCodeInput.addTextChangedListener(new SubmitButtonWatcher(this));
            // The get-code button first submits name, ID and phone through SubmitClickListener;
            // the code itself is requested only after that submission succeeds.
            this.getCodeBtn.setOnClickListener(new SubmitClickListener(this));
        }
    }

    /**
     * Logs the tracking node every time the dialog is shown.
     */
    public void show() {
        super.show();
        TrackManager.nodeLog(this.mContext, "ball_real_new_index");
    }
}
