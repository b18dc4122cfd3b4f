/*
 * An ActionCallback that also delivers user id, user name and token strings.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface LoginResultListener extends ActionCallback {

    void onLoginResult(String userId, String userName, String userToken);
}
