/*
 * A ResultCallback typed on PhoneLoginListener, adding step, back and close notices, each carrying
 * a step or page name.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface PhoneLoginViewListener extends ResultCallback<PhoneLoginListener> {

    void onPhoneViewStep(String step);
    void onPhoneViewBack(String pageName);
    void onPhoneViewClose(String pageName);
}
