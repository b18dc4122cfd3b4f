/*
 * Dismisses the host panel, then opens the find-password page, the same address as the bind phone
 * page's FindPwdListener, as type web_type_common on the page's activity.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.DialogUtil;

class FindPasswordClick implements View.OnClickListener {

    final BindAccountPage page;

    FindPasswordClick(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.panel.dismiss();
        DialogUtil.openWebPage(page.activity, "https://m.sdkvendor.example/dist/mine/findPwd", "web_type_common");
    }
}
