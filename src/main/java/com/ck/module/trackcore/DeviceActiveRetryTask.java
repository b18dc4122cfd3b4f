/*
 * Second step of an activation retry, decided by retryCount minus one. A count of 3 resends with
 * 2, marked as not cached, while 1 drops to 0 and goes to onReportFailed.
 */
package com.ck.module.trackcore;

/**
 * 激活上报重试，对应 sendActiveCollect 方法
 */
class DeviceActiveRetryTask implements Runnable {
    final DeviceActiveCallback request;

    DeviceActiveRetryTask(DeviceActiveCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        final DeviceActiveCallback request = this.request;
        int retryCount = request.retryCount;
        retryCount--;

        if (retryCount > 0) {
            TrackManager.sendActiveCollect(request.context, request.infos, request.callback, false, retryCount);
        } else {
            request.callback.onReportFailed(request.infos);
        }
    }
}
