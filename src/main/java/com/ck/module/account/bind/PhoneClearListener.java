/*
 * Clear handler bound to clearPhoneButton that empties the first-step verifyInput field's text in
 * place.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneClearListener implements View.OnClickListener {
        final PhoneBindPage page;
        PhoneClearListener(PhoneBindPage phoneBindPage) {
            page = phoneBindPage;
        }

        public void onClick(View v) {
            page.verifyInput.getText().clear();
        }
    }
