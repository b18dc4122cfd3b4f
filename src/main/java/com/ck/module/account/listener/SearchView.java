/*
 * Extends ActionCallback with the bind requests: send a code to a phone, bind an account with its
 * password, or bind a phone with its code and a password.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface SearchView extends ActionCallback {

    void sendCode(String phone);

    void bindAccount(String account, String password);

    void bindPhone(String phone, String code, String password);
}
