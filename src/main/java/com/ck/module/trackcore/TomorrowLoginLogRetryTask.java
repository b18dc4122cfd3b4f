/*
 * Retry step for a next-day login report. retryCount is decremented; a result above 0 resends
 * through sendTomorrowLoginCollect with that count and the non-cached flag, while 0 or below tells
 * the listener. For example, a count of 1 goes straight to onReportFailed.
 */
package com.ck.module.trackcore;

/**
 * 次日登录上报重试，对应 sendTomorrowLoginCollect 方法
 */
class TomorrowLoginLogRetryTask implements Runnable {
    final TomorrowLoginLogCallback request;

    TomorrowLoginLogRetryTask(TomorrowLoginLogCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        final TomorrowLoginLogCallback request = this.request;
        int retryCount = request.retryCount;
        retryCount--;

        if (retryCount > 0) {
            TrackManager.sendTomorrowLoginCollect(request.context, request.infos, request.callback, false, retryCount);
        } else {
            request.callback.onReportFailed(request.infos);
        }
    }
}
