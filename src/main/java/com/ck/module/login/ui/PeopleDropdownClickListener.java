/*
 * Opens the saved-account dropdown under the username row: flips the arrow icon up, hides the
 * keyboard, then builds a new PopupListMenu on each click. The AccountSelectionListener it
 * attaches writes the user's pick back into the login view.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.PopupListMenu;

class PeopleDropdownClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    PeopleDropdownClickListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        loginView.extendsButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends_up", loginView.activity));
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) loginView.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loginView.extendsButton.getWindowToken(), 0);

        // Width matches the username row; height is the row height times at most three entries,
        // e.g. a 50px row gives 100px for 2 accounts and 150px for 5.
        loginView.accountPopup = new PopupListMenu(loginView.activity,
                loginView.usernameLayout.getWidth(),
                loginView.usernameLayout.getHeight() * Math.min(loginView.accountList.size(), 3),
                loginView.accountList, false, new AccountSelectionListener(this));
        loginView.accountPopup.showAt(loginView.usernameLayout, 0, 0);
    }
}
