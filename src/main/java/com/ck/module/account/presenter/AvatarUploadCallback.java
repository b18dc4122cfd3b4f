/*
 * Reports the result of an avatar update to AvatarEditor's listener. It pairs response.data with
 * the avatar value captured when the request was made.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class AvatarUploadCallback extends BaseHttpCallback {

    final AvatarEditor outer;
    final String path;

    AvatarUploadCallback(AvatarEditor editor, String value) {
        outer = editor;
        path = value;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // A delivered response with a status other than 200 produces no listener call at all.
        if (response.statusCode == 200) {
            outer.listener.loadPageWith(response.data, path);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loadPage(error);
    }
}
