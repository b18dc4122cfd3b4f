/*
 * Counts taps on a view. The reset that the first tap posts runs 300 ms later, decides the outcome
 * and cancels every later reset.
 */
package com.ck.module.account.listener;

import android.os.Handler;
import android.view.View;

/**
 * Tells single from double taps: every tap except the second calls onCancel(),
 * and when two taps are counted before the delayed reset runs, onConfirm() is called.
 */
public class DoubleTapGuard implements View.OnClickListener {
    Handler handler;
    ClickListener listener;
    private static int delayMillis = 300;

    int clickCount = 0;

    public DoubleTapGuard(ClickListener l) {
        listener = l;
        handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        clickCount++;

        switch (clickCount) {
            case 2:
                break;

            default:
                listener.onCancel();
        }

        // With taps at 0 and 200 ms, the count reaches 2. The reset posted at 0 ms runs at 300 ms,
        // confirms, and removes the 200 ms reset.
        handler.postDelayed(new ResetTask(this), delayMillis);
    }
}
