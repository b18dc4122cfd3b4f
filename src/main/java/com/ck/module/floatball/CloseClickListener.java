/*
 * Click handler that dismisses its side menu dialog, whichever view was clicked.
 */
package com.ck.module.floatball;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SideMenuDialog panel;


    CloseClickListener(SideMenuDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public void onClick(View view) {
        panel.dismiss();
    }
}
