/*
 * An ActionCallback reporting a step name and a verified result made of code, phone number and
 * extra data.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface PhoneLoginListener extends ActionCallback {

    void onPhoneStep(String step);
    void onPhoneVerified(String verifyCode, String phoneNum, String extraData);
}
