/*
 * A ResultCallback typed on AuthListener, adding step, back and close notices with one string
 * each.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface AuthViewListener extends ResultCallback<AuthListener> {

    void onAuthViewStep(String step);
    void onAuthViewBack(String pageName);
    void onAuthViewClose(String pageName);
}
