/*
 * Receives the dropdown callbacks and copies the chosen account into the login view, keeping the
 * shared savedUsername and savedPassword in step with what the inputs show. Each handler reaches
 * the view through the PeopleDropdownClickListener that created it. The username is set before the
 * password because setting it fires UsernameTextWatcher, and any password the watcher writes is
 * then overwritten by the chosen account's.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.AccountPopupListener;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.model.UserInfo;

class AccountSelectionListener implements AccountPopupListener {
    final PeopleDropdownClickListener clickListener;

    AccountSelectionListener(PeopleDropdownClickListener host) {
        clickListener = host;
    }

    /**
     * PopupWindow 消失
     */
    @Override
    public void onPopupDismissed() {
        clickListener.loginView.extendsButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends", clickListener.loginView.activity));
        // 已没有保存的账号时，隐藏下拉按钮并清空输入
        if (AccountPrefs.loadUsers(clickListener.loginView.activity) == null || AccountPrefs.loadUsers(clickListener.loginView.activity).isEmpty()) {
            clickListener.loginView.extendsButton.setVisibility(View.INVISIBLE);
            clickListener.loginView.usernameInput.getText().clear();
            clickListener.loginView.passwordInput.getText().clear();
            clickListener.loginView.savedPassword = "";
        }
    }

    /**
     * 选择一个账号后，将账户密码回填
     */
    @Override
    public void onAccountSelected(UserInfo account) {
        // savedUsername is static, so the pick also becomes the name LoginClickListener and
        // UnfreezeDialogCallback send.
        AccountLoginView.savedUsername = account.getName();
        if (JsonUtils.isNumeric(AccountLoginView.savedUsername) && AccountLoginView.savedUsername.length() == 11) {
            clickListener.loginView.usernameInput.setText(JsonUtils.maskPhone(AccountLoginView.savedUsername));
        } else {
            clickListener.loginView.usernameInput.setText(AccountLoginView.savedUsername);
        }
        clickListener.loginView.savedPassword = account.getPwd();
        clickListener.loginView.passwordInput.setText(clickListener.loginView.savedPassword);
        clickListener.loginView.clearUsernameButton.setVisibility(View.GONE);
        // 设置切换账号后，密码框为密文状态
        clickListener.loginView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        clickListener.loginView.passwordInput.setTypeface(Typeface.DEFAULT);
        clickListener.loginView.eyesButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", clickListener.loginView.activity));
        clickListener.loginView.passwordVisible = false;
        //选择用户名之后自动聚焦到登录按钮
        clickListener.loginView.loginButton.setFocusable(true);
        clickListener.loginView.loginButton.setFocusableInTouchMode(true);
        clickListener.loginView.loginButton.requestFocus();
    }

    @Override
    public void onAccountRemoved(UserInfo account) {
        // Fills the fields from the account the popup passes after a removal, masking an 11-digit
        // numeric name as on first load, and puts both cursors at the end.
        AccountLoginView.savedUsername = account.getName();
        if (JsonUtils.isNumeric(AccountLoginView.savedUsername) && AccountLoginView.savedUsername.length() == 11) {
            clickListener.loginView.usernameInput.setText(JsonUtils.maskPhone(AccountLoginView.savedUsername));
        } else {
            clickListener.loginView.usernameInput.setText(AccountLoginView.savedUsername);
        }
        clickListener.loginView.usernameInput.setSelection(clickListener.loginView.usernameInput.getText().length());
        clickListener.loginView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        clickListener.loginView.passwordInput.setTypeface(Typeface.DEFAULT);
        clickListener.loginView.eyesButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", clickListener.loginView.activity));
        clickListener.loginView.passwordVisible = false;
        clickListener.loginView.savedPassword = account.getPwd();
        clickListener.loginView.passwordInput.setText(clickListener.loginView.savedPassword);
        clickListener.loginView.passwordInput.setSelection(clickListener.loginView.passwordInput.getText().length());
    }
}
