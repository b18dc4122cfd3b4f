/*
 * Finishes an accepted auto-login after saveLoginResult has stored the user. On success it marks
 * the shared LoginManager as logged in and no longer in progress, gives loginCallback the user
 * fields from AccountConfig, resets login state and reports the login to two trackers. On failure
 * it reports a fixed parse error.
 */
package com.ck.module.login;

import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.module.account.LoginStateManager;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.account2.AccountConfig;
import com.ck.module.toutiao.ToutiaoTrackerImpl;

/**
 * 自动登录保存结果后的回调：通知登录成功并上报登录事件。
 */
class AutoLoginResultCallback implements ResultCallback {
    final AutoLoginConfirmListener listener;

    AutoLoginResultCallback(AutoLoginConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // The flags are set before loginCallback runs, so a callback that queries isLoggedIn or
        // isLoginInProgress sees the finished state.
        listener.loginManager.loggedIn = true;
        AppConfig.setLoggedIn(listener.activity, true);
        listener.loginManager.loginInProgress = false;
        Bundle bundle = new Bundle();
        // Reads the AccountConfig statics that saveLoginResult fills before calling onSuccess; uid
        // here is the raw uid, never openId.
        bundle.putString("uid", AccountConfig.uid);
        bundle.putString("uname", AccountConfig.uname);
        bundle.putString("vname", AccountConfig.vname);
        bundle.putString("token", AccountConfig.token);
        listener.loginManager.loginCallback.onSuccess(bundle);
        LoginStateManager.resetAll();
        ToutiaoTrackerImpl.getInstance(listener.activity).onLogin("账号", true);
        GdtTrackerImpl.getInstance(listener.activity).onLogin("账号", true);
    }

    @Override
    public void onFailed(String msg) {
        // The incoming msg is discarded; the login callback always receives the same fixed text.
        listener.loginManager.loginCallback.onFailed("data parse error.");
    }
}
