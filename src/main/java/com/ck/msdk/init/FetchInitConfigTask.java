/*
 * Runnable that calls fetchInitConfig on the held SdkInitHandle when it runs.
 */
package com.ck.msdk.init;

class FetchInitConfigTask implements Runnable {
    final SdkInitHandle api;

    FetchInitConfigTask(SdkInitHandle handle) {
        this.api = handle;
    }

    @Override
    public void run() {
        api.fetchInitConfig();
    }
}
