/*
 * A ResultCallback typed on ForgetPwdListener, adding step, back and close notices, each carrying
 * one string.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface ForgetPwdViewListener extends ResultCallback<ForgetPwdListener> {

    void onForgetViewStep(String step);
    void onForgetViewBack(String pageName);
    void onForgetViewClose(String pageName);
}
