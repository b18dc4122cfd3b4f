/*
 * Shows the most recently saved account for one-tap login and lets the user pick another saved
 * account or move to another login page. bindEvents reads the saved accounts from AccountPrefs,
 * shows the first one and wires the arrow, other-login and login buttons to listener classes in
 * this package. Those classes reach back into the package-private fields here. The chosen account
 * lives in beenSelectedAccount: popup callbacks overwrite it, and the login button sends its name
 * and password to the GameAccountPresenter. release unbinds the presenter before the base page
 * releases itself.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.TextCallback;
import com.ck.framework.util.TimeUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.AccountPopupWindow;
import com.ck.module.login.LoginManager;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.PasswordListener;
import com.ck.module.login.callback.PasswordResultListener;
import com.ck.module.login.flow.GameAccountPresenter;
import com.ck.module.login.model.UserInfo;
import com.ck.module.track.TrackManager;
import com.ck.module.verify.RealNameApi;

import java.util.ArrayList;

public class SwitchAccountView extends BaseLoadablePage implements PasswordListener {
    public static final String SWITCH_TAG = "switch_tag";
    /**
     * Set in the constructor, so it is in place before bindEvents calls onStart on it and before
     * release calls onEnd.
     */
    PasswordResultListener presenter;
    /**
     * Saved accounts as loaded on each bind; PopupOpenListener sizes the popup from its size and
     * fills the popup with it.
     */
    ArrayList<UserInfo> accountList = null;  // 存放用户信息的list
    /**
     * Account used by the login button and by the unfreeze retry. It is reset to null at each
     * bind, then set to the first saved account, and popup events replace it.
     */
    UserInfo beenSelectedAccount;
    AccountPopupWindow popupWindow;
    /**
     * One callback serves every last-login-time lookup on this page; it writes the formatted text
     * into timeText and makes that row visible again.
     */
    TextCallback loginTimeCallback = new LastLoginTimeCallback(this);

    // Views
    private Button loginButton;
    private TextView otherLoginButton;
    ImageView avatarView;
    TextView nameText;
    TextView timeText;
    ImageView selectedIcon;
    ImageView arrowView;
    RelativeLayout nameLayout;
    /**
     * Content root kept so PopupOpenListener can measure the free space below the name row.
     */
    View rootView4;


    public SwitchAccountView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new GameAccountPresenter(this));
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_login_switch_layout", activity), null);
        loginButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ls_login_btn", activity));
        avatarView = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_item_icon", activity));
        nameText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_item_text_uname", activity));
        timeText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_item_time_uname", activity));
        arrowView = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_item_extends_ibtn", activity));
        selectedIcon = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_item_iv", activity));
        otherLoginButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_lw_other_login_btn", activity));
        nameLayout = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ls_user_name_rl", activity));
        rootView4 = contentView;

        return contentView;
    }

    public void setPresenter(PasswordResultListener presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void bindEvents() {
        presenter.onStart();

        // 恢复初始状态
        beenSelectedAccount = null;
        accountList = AccountPrefs.loadUsers(activity);
        // With no saved accounts the page is replaced by main_login, but the other-login and login
        // listeners below are still attached.
        if (accountList != null && !accountList.isEmpty()) {
            // The first entry of the saved list is the default choice; with a single saved account
            // the arrow still opens a one-row popup.
            beenSelectedAccount = accountList.get(0);

            String accountName = beenSelectedAccount.getName();
            // Only an 11-character phone number is masked and gets the phone avatar; any other
            // name, including a phone-like name of another length, is shown as is with the people
            // avatar.
            if (JsonUtils.isNumeric(accountName) && accountName.length() == 11) {
                nameText.setText(JsonUtils.maskPhone(accountName));
                avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_light", activity));
            } else {
                nameText.setText(accountName);
                avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", activity));
            }

            // 上一次登录时间
            if (beenSelectedAccount.getLastLoginTime() > 0) {
                TimeUtils.showLastLoginTime(activity, beenSelectedAccount.getLastLoginTime(), loginTimeCallback);
            } else {
                timeText.setVisibility(View.GONE);
            }

            // The check mark appears only when this account's name matches the latest user stored
            // in AccountPrefs.
            UserInfo latestUser = AccountPrefs.getLatestUser(activity);
            if (latestUser != null && beenSelectedAccount.getName().equals(latestUser.getName())) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            arrowView.setOnClickListener(new PopupOpenListener(this));
        } else {
            // 没有保存过账号先去登录页面进行输入
            host.reloadPage("main_login");
        }

        // 其他方式登录
        otherLoginButton.setOnClickListener(new OtherLoginClickListener(this));

        // 登录按钮
        loginButton.setOnClickListener(new EnterClickListener(this));
    }

    /**
     * Unbinds the presenter first so that no login result reaches a page the base release is
     * taking down; release delegates here.
     */
    public SwitchAccountView showAccountList() {
        // 清除所有绑定的操作
        presenter.onEnd();
        return (SwitchAccountView) super.release();
    }


    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Logs the done event after the base dismissal, every time a dialog of this page closes.
        TrackManager.nodeLog(activity, "click_change_enter_done");
    }

    @Override
    public void showMessage(int errorCode, String msg) {
        // Code 600010 opens the unfreeze dialog instead of the usual message; every other code
        // goes to the base handling.
        if (errorCode == 600010) {
            if (activity == null) return;
            new UnfreezeAccountDialog(activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                @Override
                public void onConfirm() {
                    // 用户点击了立即解封，调用接口解封账号，传入用户名称
                    RealNameApi.unfreezeAccount(activity, beenSelectedAccount.getName(), new BaseHttpCallback() {
                        // A failed request leaves the page as it is and shows the failure message.
                        @Override
                        public void handleFailure(int code, String msg) {
                            ToastUtils.showShort(activity, msg);
                        }

                        @Override
                        public void onDataReceived(HttpResponse response) {
                            // After the success toast, the saved name and password are sent to the
                            // presenter again, so login is retried without the user pressing the
                            // button.
                            ToastUtils.showShort(activity, activity.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_success", activity)));
                            // 解封成功之后，重新调用登录方法
                            if (beenSelectedAccount != null) {
                                presenter.onPasswordResult(beenSelectedAccount.getName(), beenSelectedAccount.getPwd());
                            }
                        }
                    });
                }

                @Override
                public void onExit() {
                    // Exiting reports a failure to the switch callback and then closes the whole
                    // navigator, if a host exists.
                    LoginManager.getInstance().getSwitchCallback().onFailed("用户退出登录");
                    if (host != null) {
                        host.getNavigator().dismiss();
                    }
                }
            }).setContent(msg).show();
        } else {
            super.showMessage(errorCode, msg);

        }
    }

    @Override
    public Object release() {
        // Routes the base release through showAccountList so the presenter is always unbound
        // first.
        return showAccountList();
    }

}
