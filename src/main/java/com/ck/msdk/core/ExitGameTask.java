/*
 * Runnable that routes an exit request by the manager's init state: initialized managers use the
 * platform's own exit flow, others fall back to the manager's own exit dialog.
 */
package com.ck.msdk.core;

import android.content.Context;

// ----------------------------------------------------------------------
//  ExitGameTask
// ----------------------------------------------------------------------

class ExitGameTask implements Runnable {

    final MsdkManager owner;
    final Context     context;

    ExitGameTask(MsdkManager mgr, Context ctx) {
        owner   = mgr;
        context = ctx;
    }

    @Override
    public void run() {
        // The check happens at run time, so a task posted before init finishes still takes the
        // platform path if init is done by then.
        if (owner.isInitialized()) {
            owner.platform.doExitGame(context);
        } else {
            owner.showExitDialog(context);
        }
    }
}
