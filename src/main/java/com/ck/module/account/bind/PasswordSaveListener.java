/*
 * Click handler for saving a new password: it hides the keyboard for both fields, validates the
 * two trimmed entries and, when they pass, logs a track node and passes the new password with the
 * static PasswordChangePage.verifyToken to presenter.showPopupWith before showing the loading
 * view.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class PasswordSaveListener implements View.OnClickListener {
        final PasswordChangePage page;
        PasswordSaveListener(PasswordChangePage pwdPage) {
            page = pwdPage;
        }

        public void onClick(View v) {
            if (InputUtil.isKeyboardShowing(page.activity)) {
                InputUtil.hideKeyboard(page.activity, page.newPwdInput);
                InputUtil.hideKeyboard(page.activity, page.confirmPwdInput);
            }

            String newPassword = page.newPwdInput.getText().toString().trim();
            String confirmPassword = page.confirmPwdInput.getText().toString().trim();

            // Checks run in order and stop at the first failure: blank new password, blank
            // confirmation, then mismatch; "abc" and "abc " count as equal because both are
            // trimmed first.
            if (TextUtils.isEmpty(newPassword)) {
                page.showError2("请输入您的新密码！");
            } else if (TextUtils.isEmpty(confirmPassword)) {
                page.showError2("请再次确认您的密码！");
            } else if (!newPassword.equals(confirmPassword)) {
                page.showError2("两次输入的密码不一致！");
            } else {
                TrackManager.nodeLog(page.activity, "account_pw_button_save");
                page.userId = newPassword;
                page.presenter.showPopupWith(newPassword, PasswordChangePage.verifyToken);
                page.showLoadingView();
            }
        }
    }
