/*
 * Retry step for a role report. If the stored count minus one is above 0, it resends as non-cached
 * data with that count; otherwise it calls onReportFailed. A count of 2 allows one resend.
 */
package com.ck.module.trackcore;

/**
 * 角色上报重试，对应 sendRoleCollect 方法
 */
class RoleReportRetryTask implements Runnable {
    final RoleReportCallback request;

    RoleReportRetryTask(RoleReportCallback r) {
        request = r;
    }

    @Override
    public void run() {
        int retryCount = request.retryCount;
        retryCount--;

        if (retryCount > 0) {
            TrackManager.sendRoleCollect(request.context, request.infos, request.callback, false, retryCount);
        } else {
            request.callback.onReportFailed(request.infos);
        }
    }
}
