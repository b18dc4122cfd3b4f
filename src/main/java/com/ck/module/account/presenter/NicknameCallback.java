/*
 * Reports a nickname update to NicknameEditor's listener. It pairs response.data with the nickname
 * captured when the request was made.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class NicknameCallback extends BaseHttpCallback {

    final NicknameEditor outer;
    final String nickname;

    NicknameCallback(NicknameEditor editor, String value) {
        outer = editor;
        nickname = value;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // A delivered response with a status other than 200 produces no listener call.
        if (response.statusCode == 200) {
            outer.listener.loadBannerWith(response.data, nickname);
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loadBanner(error);
    }
}
