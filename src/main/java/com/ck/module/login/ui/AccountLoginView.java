/*
 * Builds the saved-account login page: createContentView inflates the layout and caches its
 * widgets in package-visible fields, and bindEvents prefills the first stored account and wires
 * one listener object per widget. The listeners in this package read and write those fields
 * directly, so savedPassword, autoFilled, accountList and the static savedUsername are state
 * shared between them. A login click hands the chosen name and password to the presenter through
 * onExitResult. Code 600010 passed to showMessage opens the unfreeze dialog instead of the normal
 * message. closeView and release both destroy the presenter before releasing the base page.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.login.LoginDialog;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.PopupListMenu;
import com.ck.module.login.callback.ExitResultListener;
import com.ck.module.login.callback.ProfileListener;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.flow.AccountLoginPresenter;
import com.ck.module.login.model.UserInfo;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.track.TrackManager;

/**
 * 账号登录页 View
 */
public class AccountLoginView extends BaseLoadablePage implements ProfileListener {
    /**
     * 账号登录presenter
     */
    ExitResultListener presenter;
    //账号集合
    ArrayList<UserInfo> accountList;
    //密码是否为选择账号后自动填充
    boolean autoFilled;
    //密码是否处于显示状态
    boolean passwordVisible;

    /**
     * Set to null, not back to the empty string it starts with, when the page is closed.
     */
    public static String sPendingValue = "";

    //自动填充的密码
    String savedPassword = "";
    //自动填充的用户名
    static String savedUsername;
    /**
     * May show a masked form of an 11-digit numeric account while the raw name stays in
     * savedUsername; LoginClickListener decides which of the two is sent.
     */
    EditText usernameInput;
    private final String viewTag = "UserRastarLoginView";

    /**
     * Its text is not always what gets sent: a savedPassword longer than 20 characters takes
     * precedence at login.
     */
    EditText passwordInput;
    ImageButton clearUsernameButton;
    /**
     * Dropdown arrow, visible only when stored accounts exist; its visibility also decides which
     * of the two username clear buttons the focus and text listeners show.
     */
    ImageButton extendsButton;
    ImageButton eyesButton;
    private LoginDialog dialogHelper;
    /**
     * Alternate username clear button, used when the dropdown arrow is not visible; its listener
     * does the same thing as the main clear button's.
     */
    ImageButton clearUsernameHiddenButton;
    ImageButton clearPasswordButton;

    Button loginButton;
    /**
     * Rebuilt on every arrow click by PeopleDropdownClickListener.
     */
    PopupListMenu accountPopup;
    RelativeLayout usernameLayout;
    //人像图标
    ImageView normalPeopleIcon;
    private TextView quickLoginTip;
    private TextView forgetPasswordTip;
    ImageView lockIcon;
    /**
     * Filled from the id in the report response in onProfileStep and appended to the help page
     * URL; it stays empty if the report fails or the response has no id.
     */
    String userId = "";

    private ImageView needHelpIcon;

    /**
     * The presenter is always an AccountLoginPresenter; RegisterLinkClickListener casts to that
     * type, so setting any other ExitResultListener through setPresenter would make that click
     * throw ClassCastException.
     */
    public AccountLoginView(Activity act, LoginPageManager host) {
        super(act, host);
        setPresenter(new AccountLoginPresenter(this));
    }
    /**
     * The activity argument is not used; only the host page manager is told to reload the page
     * registered as account.
     */
    private void reloadAccountPage(Activity activity, LoginPageManager pageManager) {
        pageManager.reloadPage("account");
    }

    @Override
    protected View createContentView() {
        // Every widget is resolved by resource name through ResourceUtils, so renaming an id in
        // the layout means changing the matching string here as well.
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_rastar_login_layout", activity), null);
        normalPeopleIcon = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_normal_people_img", activity));
        lockIcon = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_lock_img", activity));
        usernameInput = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_user_name_et", activity));
        passwordInput = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_user_pwd_et", activity));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A password input type switches the field to a monospace typeface, so the default
        // typeface is restored; the same pairing is repeated wherever the input type changes
        // later.
        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        clearUsernameButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_name_clear_btn", activity));
        extendsButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_extends_ibtn", activity));
        eyesButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_eyes_ibtn", activity));
        clearPasswordButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_pwd_clear_ibtn", activity));
        quickLoginTip = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_tips_quick_login_tv", activity));
        forgetPasswordTip = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_tips_findpw_tv", activity));

        loginButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_login_btn", activity));
        usernameLayout = view.findViewById(ResourceUtils.getIdId("rsdk_user_login_user_name_rl", activity));
        clearUsernameHiddenButton = view.findViewById(ResourceUtils.getIdId("rsdk_user_name_none_clear_btn", activity));
        needHelpIcon = view.findViewById(ResourceUtils.getIdId("rsdk_user_need_help", activity));

        return view;
    }

    @Override
    protected void bindEvents() {
        //初始化账户登录presenter
        presenter.onStart();

        //隐藏帮助图标、眼睛按钮和清除按钮
        needHelpIcon.setVisibility(View.GONE);
        clearUsernameButton.setVisibility(View.GONE);
        // The eye button uses INVISIBLE rather than GONE so it keeps its layout space while
        // hidden.
        eyesButton.setVisibility(View.INVISIBLE);
        clearUsernameHiddenButton.setVisibility(View.GONE);
        clearPasswordButton.setVisibility(View.GONE);

        // Only the first stored account is prefilled; the full list is kept for the dropdown and
        // for the name matching in UsernameTextWatcher.
        accountList = AccountPrefs.loadUsers(activity);
        if (accountList != null && !accountList.isEmpty()) {
            autoFilled = true;
            savedUsername = accountList.get(0).getName();
            // An 11-character all-digit name is shown through JsonUtils.maskPhone, while
            // savedUsername keeps the raw value that login sends.
            if (JsonUtils.isNumeric(savedUsername) && savedUsername.length() == 11) {
                usernameInput.setText(JsonUtils.maskPhone(savedUsername));
            } else {
                usernameInput.setText(savedUsername);
            }
            savedPassword = accountList.get(0).getPwd();
            passwordInput.setText(savedPassword);
            // Places the cursor after the prefilled name.
            usernameInput.setSelection(usernameInput.getText().length());
            extendsButton.setVisibility(View.VISIBLE);
            // The dropdown listener is attached only on this branch, so accountList is non-empty
            // whenever PeopleDropdownClickListener runs.
            extendsButton.setOnClickListener(new PeopleDropdownClickListener(this));
        } else {
            usernameInput.getText().clear();
            passwordInput.getText().clear();
            // Resetting savedPassword makes LoginClickListener read the field instead of a stale
            // stored value.
            savedPassword = "";
            extendsButton.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached after prefilling, so the setText calls above do not fire
        // UsernameTextWatcher.
        usernameInput.setOnFocusChangeListener(new UsernameFocusChangeListener(this));
        usernameInput.addTextChangedListener(new UsernameTextWatcher(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        eyesButton.setOnClickListener(new PasswordVisibilityClickListener2(this));

        // The help icon stays hidden until onProfileStep gets a 200 response.
        needHelpIcon.setOnClickListener(new OpenWebPageClickListener2(this));

        //清空用户名输入框
        clearUsernameButton.setOnClickListener(new ClearUsernameClickListener(this));
        clearUsernameHiddenButton.setOnClickListener(new ClearUsernameAndFocusClickListener(this));

        //清空密码输入框
        clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));


        quickLoginTip.setOnClickListener(new RegisterLinkClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        forgetPasswordTip.setOnClickListener(new ForgetPasswordClickListener2(this));

    }

    /**
     * Calls super.release, not release, because release itself delegates here and would recurse.
     */
    public AccountLoginView closeView() {
        sPendingValue = null;
        presenter.onEnd();
        return (AccountLoginView) super.release();
    }



    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Code 600010 opens UnfreezeAccountDialog with the message as its content and never reaches
     * the base handler; every other code goes to super. Without an activity the unfreeze case is
     * dropped silently.
     */
    @Override
    public void showMessage(int i, String msg) {
        //需要解冻
        if (i == 600010) {
            if (activity == null) {
                return;
            }
            new UnfreezeAccountDialog(activity, new UnfreezeDialogCallback(this)).setContent(msg).show();
            return;
        }
        super.showMessage(i,msg);
    }

    /**
     * Sends a report only while the help icon is still GONE, so once a 200 response has shown it,
     * later steps send nothing and eventCode is not passed on. A JSON parse error is printed and
     * the icon is still shown; request failures and non-200 codes leave it hidden.
     */
    @Override
    public void onProfileStep(String eventCode) {
        if (activity != null && View.GONE == needHelpIcon.getVisibility()) {
            TrackManager.reportError(activity, new BaseHttpCallback() {
                @Override
                public void handleFailure(int errno, String errMsg) {
                }

                @Override
                public void onDataReceived(HttpResponse response) {
                    if (200 == response.code) {
                        if (!TextUtils.isEmpty(response.data)) {
                            try {
                                JSONObject dataObj = new JSONObject(response.data);
                                if (dataObj.has("id")) {
                                    userId = dataObj.getString("id");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        needHelpIcon.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onProfileBack(String eventCode) {

    }

    @Override
    public void onProfileIndexBack(int isRemember, String accountName) {

    }

    /**
     * Only the close event reacts, toasting the account name; isRemember is ignored.
     */
    @Override
    public void onProfileIndexClose(int isRemember, String accountName) {
        ToastUtils.showShort(activity, accountName);
    }

    @Override
    public void onProfileIndexStep(int isRemember, String accountName) {

    }

    public void setPresenter(ExitResultListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Same teardown as closeView.
     */
    @Override
    public Object release() {
        return closeView();    }

    /**
     * The reload is posted with runOnUiThread so it touches views on the main thread whichever
     * thread calls this; with no activity nothing is reloaded.
     */
    @Override
    public void clearAll() {
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadAccountPage(activity,host);
                }

            });
        }
    }
}
