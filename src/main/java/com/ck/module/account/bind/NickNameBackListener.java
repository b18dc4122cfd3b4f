/*
 * Back-header click handler that calls host.goBack(true) on the nickname page.
 */
package com.ck.module.account.bind;

import android.view.View;

class NickNameBackListener implements View.OnClickListener {
    final NickNamePage page;
    NickNameBackListener(NickNamePage nickNamePage) {
        page = nickNamePage;
    }

    public void onClick(View v) {
        page.host.goBack(true);
    }
}
