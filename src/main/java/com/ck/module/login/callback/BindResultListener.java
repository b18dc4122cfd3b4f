/*
 * An ActionCallback adding one result that carries an account id, an old password and a new
 * password.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface BindResultListener extends ActionCallback {

    void onBindResult(String accountId, String oldPassword, String newPassword);
}
