/*
 * Bind page for an account that already exists: it shows the account name after a fixed label,
 * asks for that account's login password, and passes both to the AccountBinder presenter through
 * showItemTriple. The name and password live in static fields; the name must be set before
 * setupViews runs, and PhoneSubmitListener sets the password right before the presenter call. A
 * success answer through onBindSuccess binds through LoginManager with the statics and dismisses
 * the host panel. A failure through onBindFailed is shown as an error, a link opens a web page,
 * and onDestroy clears both statics.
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
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.ItemPresenter;
import com.ck.module.account.listener.ItemView;
import com.ck.module.account.presenter.AccountBinder;
import com.ck.module.floatball.BasePage;
import com.ck.module.login.LoginManager;

public class BindPhonePage extends BaseAccountPage implements ItemPresenter {


    private RelativeLayout headerBackLayout;
    private TextView titleView;

    private TextView tipsView;

    private TextView phoneView;

    ImageView pwdEyeIcon;


    EditText pwdInput;
    ImageButton pwdEyeButton;
    boolean pwdVisible;


    Button submitButton;

    private TextView findPwdView;

    ItemView presenter;

    /**
     * Separate from the same-named statics of BindUnregisteredPage.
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
        // Parameters are ignored and the statics are used, so they must still be set when the
        // presenter answers.
        LoginManager.getInstance().bindAccount(accountName, password);
        host.panel.dismiss();

    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {

    }



    public BindPhonePage(BasePage host) {
        super(host);
        // Created here so that start in setupViews has a presenter to call.
        setPresenter(new AccountBinder(this.activity,this));
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_bind_phone_registered",activity), null);
        headerBackLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        tipsView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips", activity));
        phoneView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_phone_tv", activity));


        pwdEyeIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_img", activity));
        pwdInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_et", activity));
        pwdEyeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_eyes_ibtn",activity));

        submitButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_bind_btn",activity));

        findPwdView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_find_pwd_tv",activity));

        return view;
    }


    @Override
    protected void setupViews() {

        presenter.onStart();

        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new PhoneBackListener(this));

        titleView.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone",activity));

        tipsView.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_registered_tips",activity));
        // The label resource is loaded into the view and read back, and the account name is
        // appended. For example, label "Account: " and name "bob" give "Account: bob"; a null name
        // appends the text "null".
        phoneView.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_xh_account", activity));
        phoneView.setText(String.format("%s%s",phoneView.getText().toString(), accountName));

        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Emptied on each setup, so the field always starts blank.
        pwdInput.getText().clear();
        pwdInput.setOnFocusChangeListener(new PhonePwdFocusListener(this));
        pwdInput.addTextChangedListener(new PhonePwdTextWatcher(this));
        pwdEyeButton.setOnClickListener(new PhonePwdEyeListener(this));
        findPwdView.setOnClickListener(new FindPwdListener(this));
        submitButton.setOnClickListener(new PhoneSubmitListener(this));

    }


    @Override
    public void onCodeSent(String data) {

    }

    @Override
    public void onBindFailed(String type, String error) {
        // Only shows the message; the panel stays open so the password can be entered again.
        showError2(error);
    }

    @Override
    public void onDestroy() {
        // Clearing the statics keeps a later bind from reusing this page's name or password.
        accountName = null;
        password = null;
        presenter.onEnd();

    }

    @Override
    public void onCodeFailed(String error) {

    }
}
