/*
 * Declares login and logout, each taking either a single code or a name-value pair, with
 * ResultCallback typed on LoginView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface LoginPresenter extends ResultCallback<LoginView> {

    public void login(String code);

    public void loginWith(String name, String value);

    public void logout(String code);

    public void logoutWith(String name, String value);
}
