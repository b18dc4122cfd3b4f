/*
 * Click handler whose onClick does nothing, so a view given it consumes clicks with no effect.
 */
package com.ck.module.floatball;

import android.view.View;

/**
 * 空操作点击监听器
 */
class NoOpClickListener implements View.OnClickListener {
    final SideMenuDialog panel;


    NoOpClickListener(SideMenuDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
