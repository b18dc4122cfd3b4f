/*
 * Decides the next step after an 11000 reply. With retryCount 2 it resends with 1, and that send's
 * retry task sees 0 and calls onReportFailed, so a count of n allows n−1 resends.
 */
package com.ck.module.trackcore;

/**
 * 任务上报重试，对应 sendRoleTaskCollect 方法
 */
class RoleTaskRetryTask implements Runnable {
    final RoleTaskReportCallback request;

    RoleTaskRetryTask(RoleTaskReportCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        final RoleTaskReportCallback request = this.request;
        int retryCount = request.retryCount;
        retryCount--;

        if (retryCount > 0) {
            TrackManager.sendRoleTaskCollect(request.context, request.infos, request.callback, false, retryCount);
        } else {
            request.callback.onReportFailed(request.infos);
        }
    }
}
