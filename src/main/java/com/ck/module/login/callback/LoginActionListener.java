/*
 * An ActionCallback adding a login action with two parameter strings and a cancel notice.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface LoginActionListener extends ActionCallback {

    void onLoginAction(String loginParams, String submitParams);
    void onLoginCancel();
}
