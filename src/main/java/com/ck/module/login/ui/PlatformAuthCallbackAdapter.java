/*
 * Serves as the BaseHttpCallback that PlatformLoginView.onAccountChanged passes to
 * TrackManager.reportError; neither the success nor the failure handler changes any state.
 */
package com.ck.module.login.ui;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class PlatformAuthCallbackAdapter extends BaseHttpCallback {
    final PlatformLoginView owner;

    PlatformAuthCallbackAdapter(PlatformLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        int code = response.code;
    }

    @Override
    public void handleFailure(int code, String message) {

    }

}
