/*
 * A ResultCallback typed on SwitchResultListener, adding step, back and close notices, each with
 * one string.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface SwitchViewListener extends ResultCallback<SwitchResultListener> {

    void onSwitchViewStep(String step);
    void onSwitchViewBack(String pageName);
    void onSwitchViewClose(String pageName);
}
