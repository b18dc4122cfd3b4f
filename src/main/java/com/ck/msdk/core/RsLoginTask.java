/*
 * Runnable that, when run, asks the manager's platform to show its certification page and hands it
 * the stored callback to receive the result.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSResultCallback;

// ----------------------------------------------------------------------
//  RsLoginTask
// ----------------------------------------------------------------------

class RsLoginTask implements Runnable {

    final MsdkManager      owner;
    final RSResultCallback callback;

    RsLoginTask(MsdkManager mgr, RSResultCallback cb) {
        owner    = mgr;
        callback = cb;
    }

    @Override
    public void run() {
        owner.platform.showCertificationPage(callback);
    }
}
