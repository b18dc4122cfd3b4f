/*
 * Implements BannerView for nickname editing. updateNickname sends the new nickname through
 * AccountApi.updateNickname, and NicknameCallback reports the result to listener. onStart and onEnd do
 * nothing.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.BannerPresenter;
import com.ck.module.account.listener.BannerView;

import org.json.JSONException;

public class NicknameEditor implements BannerView {

    private Activity activity;
    BannerPresenter listener;

    public NicknameEditor(Activity activity, BannerPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void updateNickname(String nickName) {
        try {
            // The nickname is also given to the callback, so it can be returned to the listener
            // with the server's reply.
            AccountApi.updateNickname(activity, nickName, new NicknameCallback(this, nickName));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.loadBanner("昵称数据组装异常！");
        }
    }

    @Override
    public void onEnd() {

    }
}
