/*
 * Handles taps on the header back area by asking the page's host to go back, passing true.
 */
package com.ck.module.menu;

class HeaderBackListener implements android.view.View.OnClickListener {
    final IdVerifyView page;

    HeaderBackListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onClick(android.view.View view) {
        page.host.goBack(true);
    }
}
