/*
 * Opens the account-choice popup under the name row when the arrow is tapped. It sizes the popup
 * from the number of saved accounts and passes selection events to an AccountSelectCallback.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.login.AccountPopupWindow;

class PopupOpenListener implements View.OnClickListener {
    final SwitchAccountView owner;

    PopupOpenListener(SwitchAccountView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        //最近登录时间
        if (owner.beenSelectedAccount.getLastLoginTime() > 0) {
            TimeUtils.showLastLoginTime(owner.activity, owner.beenSelectedAccount.getLastLoginTime(), owner.loginTimeCallback);
        }

        owner.arrowView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends_up", owner.activity));
        int spaceHeightAfterAccount = owner.rootView4.getHeight() - owner.nameLayout.getBottom();
        int popupWindowHeight;
        // Fewer than three accounts get one name-row height each, e.g. two accounts with 120px
        // rows give 240px. Three or more fill the space from the name row's bottom to the root's
        // bottom, e.g. 900 − 300 = 600px.
        if (owner.accountList.size() < 3) {
            popupWindowHeight = owner.nameLayout.getHeight() * owner.accountList.size();
        } else {
            popupWindowHeight = spaceHeightAfterAccount;
        }
        // 创建popupwindow
        owner.popupWindow = new AccountPopupWindow(owner.activity, owner.nameLayout.getWidth(), popupWindowHeight, owner.accountList, false, new AccountSelectCallback(this));
        owner.popupWindow.show(owner.nameLayout, 0, 0);
    }
}
