/*
 * Implements LoaderView for avatar editing. loadDefaultAvatars fetches the list of default avatars
 * and updateAvatar submits the chosen avatar. Each request uses its own callback, which reports to
 * listener through this editor.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.LoaderPresenter;
import com.ck.module.account.listener.LoaderView;

import org.json.JSONException;

public class AvatarEditor implements LoaderView {

    LoaderPresenter listener;
    Activity activity;

    public AvatarEditor(Activity activity, LoaderPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadDefaultAvatars() {
        AccountApi.fetchAvatarList(activity, new AvatarListCallback(this));
    }

    @Override
    public void updateAvatar(String avatar) {
        try {
            // The avatar value is also given to the callback, so the listener gets it back
            // together with the server's reply.
            AccountApi.updateAvatar(activity, avatar, new AvatarUploadCallback(this, avatar));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.loadPage("头像数据组装异常!");
        }
    }

    @Override
    public void onEnd() {

    }
}
