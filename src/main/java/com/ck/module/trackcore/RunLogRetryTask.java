/*
 * Runs after an 11000 reply to a running-log upload. It lowers the parent's retryTime by one and
 * resends with that count and false for the retry flag, or fails the report at 0. For example,
 * retryTime 2 resends with 1, and 1 fails at once.
 */
package com.ck.module.trackcore;

class RunLogRetryTask implements Runnable {
    final RunLogReportCallback parent;

    RunLogRetryTask(RunLogReportCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = this.parent.retryTime;
        --i;
        if (i > 0) {
            TrackManager.sendRunningCollect(this.parent.context, this.parent.infos, this.parent.listener, false, i);
            return;
        } else {
            this.parent.listener.onReportFailed(this.parent.infos);
        }
    }
}
