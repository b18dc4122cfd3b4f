/*
 * An ActionCallback adding a step notice, a result with account id and old password, and a done
 * notice with id, name and token.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface ExitResultListener extends ActionCallback {

    void onExitStep(String step);
    void onExitResult(String accountId, String oldPassword);
    void onExitDone(String accountId, String userName, String userToken);
}
