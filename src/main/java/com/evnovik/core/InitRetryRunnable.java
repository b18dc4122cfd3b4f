/*
 * Delayed retry step for a device trace, posted by InitReportCallback after a non-200 reply. It
 * resends with one fewer retry, or saves the trace; for example, retryTime 1 goes straight to
 * save.
 */
package com.evnovik.core;

class InitRetryRunnable implements Runnable {
    final InitReportCallback owner;

    InitRetryRunnable(InitReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // resend while retries remain, otherwise keep the trace in the store
        int newTime = owner.retryTime - 1;
        if (newTime > 0) {
            AppEventLog.sendDeviceTrace(owner.context, owner.infos, owner.store, newTime);
        } else {
            owner.store.save(owner.infos);
        }
    }
}
