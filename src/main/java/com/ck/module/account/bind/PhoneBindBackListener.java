/*
 * Header back handler that calls host.goBack(true) at whatever step the page is showing.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneBindBackListener implements View.OnClickListener {
        final PhoneBindPage page;
        PhoneBindBackListener(PhoneBindPage phoneBindPage) {
            page = phoneBindPage;
        }

        public void onClick(View v) {
            page.host.goBack(true);
        }
    }
