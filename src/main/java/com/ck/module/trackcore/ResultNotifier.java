/*
 * Runnable that calls the stored ChuKaiTrackResult's onResult, doing nothing when it was built
 * with null.
 */
package com.ck.module.trackcore;

/**
 * 对应 waitForOaid 方法
 */
class ResultNotifier implements Runnable {
    final ChuKaiTrackResult result;

    ResultNotifier(ChuKaiTrackResult r) {
        result = r;
    }

    @Override
    public void run() {
        if (null != result) {
            result.onResult();
        }
    }
}
