/*
 * Runnable that, when run, asks the manager's platform to query certification info and passes the
 * stored callback to receive the result.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSResultCallback;

// ----------------------------------------------------------------------
//  RsLogoutTask
// ----------------------------------------------------------------------

class RsLogoutTask implements Runnable {

    final MsdkManager      owner;
    final RSResultCallback callback;

    RsLogoutTask(MsdkManager mgr, RSResultCallback cb) {
        owner    = mgr;
        callback = cb;
    }

    @Override
    public void run() {
        owner.platform.queryCertificationInfo(callback);
    }
}
