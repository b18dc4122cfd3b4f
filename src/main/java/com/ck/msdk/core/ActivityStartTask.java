/*
 * Runnable that, when run, reports the given activity through the platform's online-role
 * reporting.
 */
package com.ck.msdk.core;

import android.app.Activity;

// ----------------------------------------------------------------------
//  ActivityStartTask
// ----------------------------------------------------------------------

class ActivityStartTask implements Runnable {

    final MsdkManager owner;
    final Activity    activity;

    ActivityStartTask(MsdkManager mgr, Activity act) {
        this.owner    = mgr;
        this.activity = act;
    }

    @Override
    public void run() {
        // Both are checked at run time, so a task posted before the platform exists, or given a
        // null activity, does nothing.
        if (owner.platform != null && activity != null) {
            owner.platform.reportOnlineRole(activity);
        }
    }
}
