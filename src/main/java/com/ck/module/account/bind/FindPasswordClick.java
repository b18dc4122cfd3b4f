/*
 * Dismisses the host panel, then opens a web dialog of type web_type_common on the page's
 * activity.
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
        DialogUtil.openWebPage(page.activity, "","web_type_common");
    }
}
