/*
 * Runs one retry step for a run-error report. With a stored retryTime of 3 it resends with 2. At
 * retryTime 1 the decrement reaches 0, and the listener gets onReportFailed with the infos.
 */
package com.ck.module.trackcore;

/**
 * 运行错误上报的重试任务，剩余次数用完后交给监听处理
 */
class TrackRetryTask implements Runnable {
    final RunErrReportCallback request;

    TrackRetryTask(RunErrReportCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        final RunErrReportCallback request = this.request;
        int retryCount = request.retryTime;
        retryCount--;
        if (retryCount > 0) {
            TrackManager.sendRunErrCollect(request.context, request.infos, request.listener, false, retryCount);
        } else {
            request.listener.onReportFailed(request.infos);
        }
    }
}
