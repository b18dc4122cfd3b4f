/*
 * Save handler for the nickname page: it hides the keyboard, trims the field and either shows a
 * prompt for a blank name or logs a track node, sends the name to presenter.updateNickname and
 * shows the loading view.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class NickNameSaveListener implements View.OnClickListener {
        final NickNamePage page;
        NickNameSaveListener(NickNamePage nickNamePage) {
            page = nickNamePage;
        }

        public void onClick(View v) {
            if (InputUtil.isKeyboardShowing(page.activity)) {
                InputUtil.hideKeyboard(page.activity, page.nickNameInput);
            }

            // Whitespace-only input trims to empty and is rejected like an empty field.
            String nickname = page.nickNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                page.showError2("请输入您的昵称！");
            } else {
                TrackManager.nodeLog(page.activity, "account_name_button_save");
                page.presenter.updateNickname(nickname);
                page.showLoadingView();
            }
        }
    }
