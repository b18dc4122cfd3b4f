/*
 * A Runnable that, when run, hands the stored View to the stored ViewCallback, and does nothing if
 * the callback is null.
 */
package com.ck.framework.util;

import android.view.View;

class ViewClickTask implements Runnable {

    final ViewCallback listener;
    final View view;

    ViewClickTask(ViewCallback listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onView(view);
        }
    }

}
