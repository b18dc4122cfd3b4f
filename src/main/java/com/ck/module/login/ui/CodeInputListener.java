/*
 * Reacts to the split code input: partial changes do nothing. When the code is complete, it hides
 * the keyboard, logs the event and asks the presenter to verify the static phone with the code and
 * an empty third argument.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.InputUtil;
import com.ck.framework.view.verification.OnInputListener;
import com.ck.module.track.TrackManager;

class CodeInputListener extends OnInputListener {
    final AuthCodeView owner;

    CodeInputListener(AuthCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void onInputChanged(String value) {
    }

    @Override
    public void onInputFinished(String value) {
        InputUtil.hideKeyboard(owner.activity, owner.codeInput);
        TrackManager.nodeLog(owner.activity, "input_verification_code_login_five");
        owner.presenter.onPhoneVerified(AuthCodeView.phone, value, "");
    }
}
