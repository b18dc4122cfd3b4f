/*
 * Runnable that calls dismissSplash on the held SdkInitHandle when it runs.
 */
package com.ck.msdk.init;

class DismissSplashTask implements Runnable {
    final SdkInitHandle api;

    DismissSplashTask(SdkInitHandle handle) {
        this.api = handle;
    }

    @Override
    public void run() {
        api.dismissSplash();
    }
}
