/*
 * Submits the verification code once the split input is full. It hides the keyboard, logs the
 * event, passes the code to the presenter and shows loading until a callback responds.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.InputUtil;
import com.ck.framework.view.verification.OnInputListener;
import com.ck.module.track.TrackManager;

class InputFinishListener extends OnInputListener {
    final VerifyCodePage page;

    InputFinishListener(VerifyCodePage page) {
        this.page = page;
    }

    /**
     * No work is done while the code is only partly typed.
     */
    @Override
    public void onInputChanged(String input) {

    }

    @Override
    public void onInputFinished(String code) {
        InputUtil.hideKeyboard(page.activity, page.codeInput);
        TrackManager.nodeLog(page.activity, "input_forget_verification_code_login_five");
        // The static phone number fills both of the first two arguments, and "mobile" is sent as
        // the last one.
        page.presenter.onRegisterDone(VerifyCodePage.phoneNumber, VerifyCodePage.phoneNumber, code, "mobile");
        page.showLoading();
    }
}
