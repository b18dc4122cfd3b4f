/*
 * Writes an init response string to LocalDataStore when run. The Context is read through the
 * callback's SdkInitHandle at that moment, not at construction.
 */
package com.ck.msdk.init;

class CacheWriteTask implements Runnable {
    final ServerResponseCallback callback;
    final String response;

    CacheWriteTask(ServerResponseCallback cb, String data) {
        this.callback = cb;
        this.response = data;
    }

    @Override
    public void run() {
        LocalDataStore.getInstance().writeData(callback.api.context, response);
    }
}
