/*
 * Attached by BaseAccountPage.init as the touch listener of the loading overlay, keeping a
 * reference to that page; onTouch decides its effect.
 */
package com.ck.module.account.base;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final BaseAccountPage page;

    TouchBlocker(BaseAccountPage baseAccountPage) {
        page = baseAccountPage;
    }

    // Consumes every touch so the loading overlay blocks the content below it
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
