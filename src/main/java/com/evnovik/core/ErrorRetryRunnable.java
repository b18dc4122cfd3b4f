/*
 * Delayed retry step for an error trace, posted by ErrorReportCallback after a non-200 reply. It
 * resends with one fewer retry, or saves the trace; for example, retryTime 1 goes straight to
 * save.
 */
package com.evnovik.core;

class ErrorRetryRunnable implements Runnable {
    final ErrorReportCallback owner;

    ErrorRetryRunnable(ErrorReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // resend while retries remain, otherwise keep the trace in the store
        int newTime = owner.retryTime - 1;
        if (newTime > 0) {
            AppEventLog.sendErrorTrace(owner.context, owner.infos, owner.store, newTime);
        } else {
            owner.store.save(owner.infos);
        }
    }
}
