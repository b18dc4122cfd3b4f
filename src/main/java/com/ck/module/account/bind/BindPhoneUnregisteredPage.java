/*
 * Second step of binding a phone number that has no account yet: the user enters an SMS code and
 * sets a password twice. The number arrives through the static phone field, which BindPhonePage2
 * fills before navigating here. setupViews shows the number highlighted and requests a code
 * straight away. The package's listener classes read and write this page's package-private views
 * and flags. The presenter is given this page, and the ItemPresenter callbacks below drive the
 * rest: onBindSuccess binds through LoginManager and closes the panel, onCodeSent starts the resend
 * countdown, and onBindFailed and onCodeFailed show errors.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.ItemPresenter;
import com.ck.module.account.listener.ItemView;
import com.ck.module.account.presenter.AccountBinder;
import com.ck.module.floatball.BasePage;
import com.ck.module.login.LoginManager;

public class BindPhoneUnregisteredPage extends BaseAccountPage implements ItemPresenter {
    /**
     * Created in the constructor, attached in setupViews and detached in onDestroy, so presenter
     * calls belong between those two points.
     */
    ItemView presenter;

    ImageView verifyIcon;
    EditText verifyCodeEdit;
    ImageButton clearButton;
    Button getCodeButton;

    ImageView passwordIcon;
    EditText passwordEdit;
    ImageButton passwordEyesButton;
    ImageView confirmPasswordIcon;
    EditText confirmPasswordEdit;
    ImageButton confirmEyesButton;

    Button bindButton;

    /**
     * Eye toggle state. Both flags start false, which matches the masked input type set in
     * setupViews. PasswordEyeListener and ConfirmPasswordEyeListener flip them.
     */
    boolean passwordVisible;
    boolean confirmPasswordVisible;

    private RelativeLayout headerBackLayout;
    private TextView titleText;
    private TextView tipsText;
    private TextView settingPwdText;

    /**
     * Static so that BindPhonePage2 can hand over the number before this page exists.
     * BindClickListener fills password just before showItemTriple so that onBindSuccess can reuse it.
     * onDestroy clears both.
     */
    static String phone;
    static String password;

    /**
     * Main-looper handler that VerifyCodeTimer2 posts its tick and finish updates to, so the
     * button changes run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Resend countdown of 60000 ms in total with a tick every 1000 ms, started in onCodeSent.
     */
    private CountDownTimer countDownTimer = new VerifyCodeTimer2(this, 60000, 1000);
    private View.OnFocusChangeListener focusListener = new UnregisteredFocusListener(this);
    private TextWatcher textWatcher = new UnregisteredTextWatcher(this);

    public BindPhoneUnregisteredPage(BasePage host) {
        super(host);
        // The binder is handed this page, which gives it access to the ItemPresenter callbacks
        // below.
        setPresenter(new AccountBinder(activity, this));
    }

    @Override
    protected View createContentView() {
        // Each view id is resolved by name through ResourceUtils. setupViews relies on every one
        // of these fields being set.
        View rootView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_bind_phone_unregistered", activity), null);
        headerBackLayout = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        tipsText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips", activity));
        verifyIcon = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_img", activity));
        getCodeButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_btn", activity));
        verifyCodeEdit = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_et", activity));
        clearButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_clear_ibtn", activity));
        settingPwdText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_setting_pwd", activity));
        passwordIcon = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_img", activity));
        passwordEdit = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_et", activity));
        passwordEyesButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_ibtn", activity));
        confirmPasswordIcon = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_confirm_img", activity));
        confirmPasswordEdit = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_confirm_et", activity));
        confirmEyesButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_confirm_ibtn", activity));
        bindButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_bind_btn", activity));
        return rootView;
    }

    @Override
    public void setPresenter(ItemView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void setupViews() {
        presenter.onStart();
        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new UnregisteredBackListener(this));
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", activity));
        tipsText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_unregistered_tips1", activity));
        // setText with a resource id lets the TextView resolve the string, which is then read
        // back. Both tip parts are fetched this way in turn.
        String tips1 = tipsText.getText().toString();
        tipsText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_unregistered_tips2", activity));
        String tips2 = tipsText.getText().toString();
        // phone must already hold the number at this point; BindPhonePage2.onMobileChecked sets it
        // before navigating here.
        String finalText = tips1 + phone + tips2;
        // Highlight the phone number between the two tip parts
        SpannableStringBuilder builder = new SpannableStringBuilder(finalText);
        // The span covers exactly the phone digits. With a 5-character tips1 and an 11-digit
        // phone, it runs from index 5 to 16, with the end excluded.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#31A6D2")),
                tips1.length(), (tips1 + phone).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText.setText(builder);
        settingPwdText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_setting_pwd_hint", activity));

        // Numeric keypad for the code. Both password fields start masked, in line with the false
        // eye flags.
        verifyCodeEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        // The fields are emptied before the watchers are attached, so these clears do not run the
        // bind-button check.
        verifyCodeEdit.getText().clear();
        passwordEdit.getText().clear();
        confirmPasswordEdit.getText().clear();
        clearButton.setVisibility(View.GONE);

        // One focus listener and one text watcher serve all three fields; the listener tells them
        // apart by reference, and the watcher reads all three.
        verifyCodeEdit.setOnFocusChangeListener(focusListener);
        passwordEdit.setOnFocusChangeListener(focusListener);
        confirmPasswordEdit.setOnFocusChangeListener(focusListener);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);

        clearButton.setOnClickListener(new UnregisteredClearListener(this));
        passwordEyesButton.setOnClickListener(new PasswordEyeListener(this));
        confirmEyesButton.setOnClickListener(new ConfirmPasswordEyeListener(this));
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        bindButton.setOnClickListener(new BindClickListener(this));
        // A code is requested as soon as the page opens, without waiting for a tap on the get-code
        // button.
        presenter.showItemTitle(phone);
    }

    @Override
    public void showCheckError(String msg) {

    }

    @Override
    public void onBindSuccess(String type, String data) {
        // Both arguments are ignored. The account is bound with the static phone and the password
        // saved by BindClickListener, and then the host panel is closed.
        LoginManager.getInstance().bindAccount(phone, password);
        host.panel.dismiss();
    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {

    }

    @Override
    public void onCodeSent(String data) {
        // Starts the 60-second countdown and disables the get-code button, which stays disabled
        // until TimerFinishRunnable enables it again.
        countDownTimer.start();
        getCodeButton.setTextColor(Color.parseColor("#31A6D2"));
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onBindFailed(String type, String error) {
        // Only the second argument is shown as the error.
        showError2(error);
    }

    @Override
    public void onDestroy() {
        // The static handover values are cleared before detaching, so a later visit cannot reuse
        // an old number or password.
        phone = null;
        password = null;
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        presenter.onEnd();
    }

    @Override
    public void onCodeFailed(String error) {
        // The argument is shown directly as an error.
        showError2(error);
    }
}
