/*
 * An ActionCallback adding a step notice and a result of account id, old password and new
 * password.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface SwitchResultListener extends ActionCallback {

    void onSwitchStep(String step);
    void onSwitchResult(String accountId, String oldPassword, String newPassword);
}
