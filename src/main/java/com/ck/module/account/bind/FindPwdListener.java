/*
 * Leaves the bind flow for a web page. It dismisses the host's panel first, then opens a fixed web
 * address through DialogUtil with the type "web_type_common".
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.DialogUtil;

class FindPwdListener implements View.OnClickListener {

    private final BindPhonePage page;

    FindPwdListener(BindPhonePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.host.panel.dismiss();
        DialogUtil.openWebPage(page.activity, "https://m.sdkvendor.example/dist/mine/findPwd", "web_type_common");
    }
}
