/*
 * Click handler that closes the side menu dialog it was built with on every click.
 */
package com.ck.module.floatball;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SideMenuDialog panel;


    DismissClickListener(SideMenuDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public void onClick(View view) {
        panel.dismiss();
    }
}
