/*
 * A ResultCallback typed on RegisterListener with four notices: a step, an account id with old
 * password, and back and close, each naming a page.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface RegisterViewListener extends ResultCallback<RegisterListener> {

    void onRegisterViewStep(String step);
    void onRegisterViewResult(String accountId, String oldPassword);
    void onRegisterViewBack(String pageName);
    void onRegisterViewClose(String pageName);
}
