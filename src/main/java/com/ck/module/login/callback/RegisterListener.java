/*
 * An ActionCallback reporting registration steps and a final result of code, account id, new
 * password and extra code.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface RegisterListener extends ActionCallback {

    void onRegisterStep(String step);
    void onRegisterDone(String verifyCode, String accountId, String newPassword, String extraCode);
}
