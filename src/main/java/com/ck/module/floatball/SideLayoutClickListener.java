/*
 * A listener for the side strip whose onClick is empty, so taps on the strip are consumed and do
 * nothing.
 */
package com.ck.module.floatball;

import android.view.View;

class SideLayoutClickListener implements View.OnClickListener {
    final SideMenuDialog owner;

    SideLayoutClickListener(SideMenuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
