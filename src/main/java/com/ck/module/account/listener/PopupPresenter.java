/*
 * Declares the password change answers: the checked password's f_token, the changed password, or
 * an error message; typed on PopupView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface PopupPresenter extends ResultCallback<PopupView> {

    public void onPasswordChanged(String msg);

    public void onPasswordVerified(String fToken, String msg);

    public void showPasswordError(String msg);
}
