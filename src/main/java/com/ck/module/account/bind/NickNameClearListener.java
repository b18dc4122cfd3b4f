/*
 * Clear-button handler that empties the nickname field's text in place, leaving its input type and
 * listeners as they are.
 */
package com.ck.module.account.bind;

import android.view.View;

class NickNameClearListener implements View.OnClickListener {
        final NickNamePage page;
        NickNameClearListener(NickNamePage nickNamePage) {
            page = nickNamePage;
        }

        public void onClick(View v) {
            page.nickNameInput.getText().clear();
        }
    }
