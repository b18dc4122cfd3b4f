/*
 * An ActionCallback adding one method that carries an old and a new password.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface PasswordResultListener extends ActionCallback {

    void onPasswordResult(String oldPassword, String newPassword);
}
