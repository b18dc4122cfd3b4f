/*
 * Asks for the password of an already-registered account before binding to it. createContentView
 * finds the views, setupViews starts the presenter and attaches the listeners, and
 * BindSubmitClick2 stores the password and calls the presenter's showItemNote. The presenter
 * replies through onBindSuccess, which binds and closes the panel, or onBindFailed, which shows
 * an error.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.BasePage;
import com.ck.module.account.listener.ItemPresenter;
import com.ck.module.account.listener.ItemView;
import com.ck.module.account.presenter.AccountBinder;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.login.LoginManager;

public class BindAccountPage extends BaseAccountPage implements ItemPresenter {


    /**
     * Static, and appended to the account label by setupViews; if it is still null there,
     * String.format writes the text null. onDestroy resets it.
     */
    static String account;
    /**
     * Written by BindSubmitClick2 from the trimmed input and read by onBindSuccess when binding.
     */
    static String password;

    /**
     * Set through setPresenter in the constructor, started in setupViews and destroyed in
     * onDestroy.
     */
    ItemView presenter;
    private RelativeLayout headerBackLayout;
    private TextView titleView;
    private TextView tipsView;
    private TextView accountView;
    ImageView passwordIcon;
    EditText passwordInput;
    ImageButton eyeButton;
    private TextView findPasswordView;
    Button bindButton;
    /**
     * Starts false, which matches the masked input type that setupViews sets; EyeToggleClick flips
     * it.
     */
    boolean passwordVisible;

    public BindAccountPage(BasePage m) {
        super(m);
        setPresenter(new AccountBinder(activity,this));
    }

    @Override
    public void showCheckError(String msg) {

    }

    /**
     * Ignores its arguments and binds with the static account and password, then dismisses the
     * host panel.
     */
    @Override
    public void onBindSuccess(String type, String data) {
        LoginManager.getInstance().bindAccount(account,password);
        host.panel.dismiss();
    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {

    }

    @Override
    public void setPresenter(ItemView presenter) {
        this.presenter=presenter;
    }


    @Override
    protected View createContentView() {
        // Views are found by resource name, so a name missing from this layout leaves its field
        // null.
        View view= LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_bind_account_registered",activity),null);
        headerBackLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl",activity));
        titleView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv",activity));
        tipsView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips",activity));
        accountView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_account_tv",activity));
        passwordIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_img",activity));
        passwordInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_et",activity));
        eyeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_ibtn",activity));
        bindButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_bind_btn",activity));
        findPasswordView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_find_pwd_tv",activity));
        return view;
    }

    @Override
    protected void setupViews() {
        // Started before any listener is attached, so no input reaches the presenter before it
        // runs.
        presenter.onStart();
        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new BindBackClick(this));
        titleView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account",activity));
        tipsView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account_registered_tips",activity));

        // The label resource is set first and read back, so the account is appended to the
        // resolved text.
        accountView.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_xh_account",activity));
        accountView.setText(String.format("%s%s", accountView.getText().toString(), account));
        // The field starts masked and empty each time setupViews runs.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.getText().clear();
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener2(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        eyeButton.setOnClickListener(new EyeToggleClick(this));
        findPasswordView.setOnClickListener(new FindPasswordClick(this));
        bindButton.setOnClickListener(new BindSubmitClick2(this));
    }

    @Override
    public void onCodeFailed(String error) {

    }

    @Override
    public void onCodeSent(String data) {

    }

    @Override
    public void onBindFailed(String type, String error) {
        // Failure path from the presenter: the error is shown and the type is ignored.
        showError2(error);
    }

    @Override
    public void onDestroy() {
        // Clears the statics so a later page does not inherit this account or password.
        account=null;
        password=null;
        presenter.onEnd();
    }
}
