/*
 * Applies the popup's events to the switch-account page: a chosen account, or the account passed
 * on deletion, becomes the shown and selected one, and closing the popup restores the arrow. It
 * reaches the page through PopupOpenListener's owner field and repeats the display rules of
 * bindEvents for name, avatar, time and check mark.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.AccountSelectListener;
import com.ck.module.login.model.UserInfo;

class AccountSelectCallback implements AccountSelectListener {
    final PopupOpenListener owner;

    AccountSelectCallback(PopupOpenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        // Restores the down arrow that PopupOpenListener switched to the up icon.
        owner.owner.arrowView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends", owner.owner.activity));

        // If storage now holds no accounts, the page falls back to main_login, since there is
        // nothing left to log in with.
        if (AccountPrefs.loadUsers(owner.owner.activity) == null || AccountPrefs.loadUsers(owner.owner.activity).isEmpty()) {
            owner.owner.host.reloadPage("main_login");
        }
    }

    @Override
    public void onAccountSelected(UserInfo account) {
        //内容
        String currentName = account.getName();
        // Same rule as bindEvents: only an 11-character phone number is masked and gets the phone
        // avatar.
        if (JsonUtils.isNumeric(currentName) && currentName.length() == 11) {
            owner.owner.nameText.setText(JsonUtils.maskPhone(currentName));
            owner.owner.avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_light", owner.owner.activity));
        } else {
            owner.owner.nameText.setText(currentName);
            owner.owner.avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", owner.owner.activity));
        }

        // 上一次登录时间
        if (account.getLastLoginTime() > 0) {
            TimeUtils.showLastLoginTime(owner.owner.activity, account.getLastLoginTime(), owner.owner.loginTimeCallback);
        } else {
            owner.owner.timeText.setVisibility(View.GONE);
        }
        UserInfo latestUser = AccountPrefs.getLatestUser(owner.owner.activity);
        if (latestUser != null && currentName.equals(latestUser.getName())) {
            owner.owner.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            owner.owner.selectedIcon.setVisibility(View.GONE);
        }
        // The selection is stored only after the display is updated, so the login button uses the
        // new account from here on.
        owner.owner.beenSelectedAccount = account;
    }

    @Override
    public void onAccountDeleted(UserInfo account) {
        // Here, unlike on selection, the given account becomes the selected one before the display
        // refresh, and the check-mark test reads it back from the page.
        owner.owner.beenSelectedAccount = account;

        //内容
        String currentName = account.getName();
        if (JsonUtils.isNumeric(currentName) && currentName.length() == 11) {
            owner.owner.nameText.setText(JsonUtils.maskPhone(currentName));
            owner.owner.avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_light", owner.owner.activity));
        } else {
            owner.owner.nameText.setText(currentName);
            owner.owner.avatarView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", owner.owner.activity));
        }

        //选择图标
        UserInfo latestUser = AccountPrefs.getLatestUser(owner.owner.activity);
        if (latestUser != null && owner.owner.beenSelectedAccount.getName().equals(latestUser.getName())) {
            owner.owner.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            owner.owner.selectedIcon.setVisibility(View.GONE);
        }
        // 最近登录时间
        if (account.getLastLoginTime() > 0) {
            TimeUtils.showLastLoginTime(owner.owner.activity, account.getLastLoginTime(), owner.owner.loginTimeCallback);
        } else {
            owner.owner.timeText.setVisibility(View.GONE);
        }


    }
}
