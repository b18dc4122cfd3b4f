/*
 * Second step of binding a visitor account to an account name that is not yet registered: the user
 * sets a password twice, and the page passes the name and password to its AccountBinder presenter.
 * The name arrives through the static accountName field, which BindAccountPage2 sets before
 * navigating. SubmitPwdListener stores the password in the static password field just before the
 * presenter call. A success answer through onBindSuccess binds through LoginManager and dismisses
 * the host panel, and a failure through onBindFailed is shown as an error. onDestroy clears both
 * statics, so they hold values only while this page is alive.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class BindUnregisteredPage extends BaseAccountPage implements ItemPresenter {

    private RelativeLayout headerBackLayout;
    private TextView titleView;

    private TextView tipsView;

    ImageView pwdEyeIcon;
    ImageView confirmEyeIcon;


    EditText pwdInput;
    ImageButton pwdEyeButton;
    boolean pwdVisible;

    EditText confirmInput;
    ImageButton confirmEyeButton;
    boolean confirmVisible;


    Button submitButton;

    ItemView presenter;

    /**
     * Static so that BindAccountPage2 and SubmitPwdListener can set them without a reference to
     * this instance; both are nulled in onDestroy.
     */
    static String accountName, password;


    @Override
    public void setPresenter(ItemView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCheckError(String msg) {

    }

    @Override
    public void onBindSuccess(String type, String data) {
        // The parameters are ignored and the stored statics are used, so both must still be set
        // when the presenter answers.
        LoginManager.getInstance().bindAccount(accountName, password);
        host.panel.dismiss();
    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {

    }


    public BindUnregisteredPage(BasePage host) {
        super(host);
        // The presenter is created here so that it already exists when setupViews calls start on
        // it.
        setPresenter(new AccountBinder(activity,this));
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_bind_account_unregistered", activity), null);

        headerBackLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        tipsView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips", activity));

        pwdEyeIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_img", activity));
        pwdInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_et", activity));
        pwdEyeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_ibtn", activity));


        confirmEyeIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_confirm_img", activity));
        confirmInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_confirm_et", activity));
        confirmEyeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_confirm_ibtn", activity));

        submitButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_bind_btn", activity));

        return view;
    }


    @Override
    protected void setupViews() {

        presenter.onStart();

        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new BackClickListener3(this));

        titleView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account", activity));

        // Each tip resource is loaded into the tips view and read back as a plain string; the
        // view's text is replaced by the styled result further down.
        tipsView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account_unregistered_tips1", activity));
        String tips1 = tipsView.getText().toString();

        tipsView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account_unregistered_tips2", activity));
        String tips2 = tipsView.getText().toString();


        // Example: tips1 "A", name "bob", tips2 "B" give "AbobB", and the span below covers
        // indices 1 to 4, colouring only the name. accountName must be set before this runs, or
        // concatenation inserts the text "null".
        String tips3 = tips1 + accountName + tips2;


        SpannableStringBuilder spannableString = new SpannableStringBuilder(tips3);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#31A6D2"));
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the colour, while text
        // inserted at its end does not.
        spannableString.setSpan(foregroundColorSpan, tips1.length(), (tips1 + accountName).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tipsView.setText(spannableString);

        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both fields are emptied on every setup, so they always start blank regardless of what
        // the layout held.
        pwdInput.getText().clear();
        confirmInput.getText().clear();

        pwdInput.setOnFocusChangeListener(focusListener);
        confirmInput.setOnFocusChangeListener(focusListener);

        // One watcher serves both fields and reads both on every change, so the submit button is
        // enabled only while neither field is empty.
        pwdInput.addTextChangedListener(textWatcher);
        confirmInput.addTextChangedListener(textWatcher);

        pwdEyeButton.setOnClickListener(new PwdEyeToggleListener(this));
        confirmEyeButton.setOnClickListener(new ConfirmEyeToggleListener(this));

        submitButton.setOnClickListener(new SubmitPwdListener(this));


    }

    /**
     * Shared by both password fields; the listener tells them apart by comparing the view it
     * receives.
     */
    private View.OnFocusChangeListener focusListener = new PwdFocusListener(this);
    private TextWatcher textWatcher = new PwdTextWatcher(this);

    @Override
    public void onCodeSent(String data) {

    }

    @Override
    public void onBindFailed(String type, String error) {
        // Unlike onBindSuccess, this path does not dismiss the panel, so the user stays on the
        // page.
        showError2(error);

    }

    @Override
    public void onDestroy() {
        // Clearing the statics here keeps a later bind from picking up this page's name or
        // password.
        accountName = null;
        password = null;
        presenter.onEnd();

    }

    @Override
    public void onCodeFailed(String error) {

    }
}
