/*
 * Installed by BaseLoadablePage.inflateView on the loading container. Returning true from onTouch
 * marks every event as consumed.
 */
package com.ck.module.forgetpwd.base;

import android.view.MotionEvent;
import android.view.View;

// Swallows all touches so the loading overlay blocks the page beneath it.
class TouchConsumer implements View.OnTouchListener {
    final BaseLoadablePage page;

    TouchConsumer(BaseLoadablePage loadablePage) {
        this.page = loadablePage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
