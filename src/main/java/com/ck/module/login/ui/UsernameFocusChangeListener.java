/*
 * Swaps the person icon between its selected and normal drawables as the username field gains or
 * loses focus, and shows exactly one username clear button while focused: the main one when the
 * dropdown arrow is showing, the alternate one otherwise. On focus loss the main button turns
 * INVISIBLE, keeping its space, and the alternate one GONE.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class UsernameFocusChangeListener implements View.OnFocusChangeListener {
    final AccountLoginView loginView;

    UsernameFocusChangeListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int drawableId;
        if (hasFocus) {
            drawableId = ResourceUtils.getDrawableId("cksdk_user_people_select", loginView.activity);
            if (loginView.extendsButton.getVisibility() == View.VISIBLE) {
                loginView.clearUsernameButton.setVisibility(View.VISIBLE);
                loginView.clearUsernameHiddenButton.setVisibility(View.GONE);
            } else {
                loginView.clearUsernameButton.setVisibility(View.INVISIBLE);
                loginView.clearUsernameHiddenButton.setVisibility(View.VISIBLE);
            }
        } else {
            drawableId = ResourceUtils.getDrawableId("cksdk_user_people", loginView.activity);
            loginView.clearUsernameButton.setVisibility(View.INVISIBLE);
            loginView.clearUsernameHiddenButton.setVisibility(View.GONE);
        }
        loginView.normalPeopleIcon.setImageResource(drawableId);
    }
}
