/*
 * Runs after an 11000 reply to a node upload. It lowers the parent's retryTime by one and resends
 * with that count and false for the retry flag, or reports failure once the count reaches 0. For
 * example, retryTime 3 resends with 2, while retryTime 1 drops to 0 and fails without a resend.
 */
package com.ck.module.trackcore;

class NodeRetryTask implements Runnable {
    final NodeReportCallback parent;

    NodeRetryTask(NodeReportCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        int i = this.parent.retryTime;
        --i;
        if (i > 0) {
            TrackManager.sendNodeCollect(this.parent.context, this.parent.infos, this.parent.listener, false, i);
            return;
        } else {
            this.parent.listener.onReportFailed(this.parent.infos);
        }
    }
}
