/*
 * Click handler for the current-password step: it hides the soft keyboard, reads the trimmed text
 * of verifyInput and either shows a prompt for a blank value or logs a track node, asks the
 * presenter to check the password and shows the loading view.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class PasswordSubmitListener implements View.OnClickListener {
        final PasswordChangePage page;
        PasswordSubmitListener(PasswordChangePage pwdPage) {
            page = pwdPage;
        }

        public void onClick(View v) {
            if (InputUtil.isKeyboardShowing(page.activity)) {
                InputUtil.hideKeyboard(page.activity, page.verifyInput);
            }
            // Whitespace-only input trims to an empty string and gets the same prompt as an empty
            // field.
            String currentPassword = page.verifyInput.getText().toString().trim();
            if (TextUtils.isEmpty(currentPassword)) {
                page.showError2("请输入当前账号密码！");
            } else {
                TrackManager.nodeLog(page.activity, "account_pw_button_next");
                page.presenter.showPopup(currentPassword);
                page.showLoadingView();
            }
        }
    }
