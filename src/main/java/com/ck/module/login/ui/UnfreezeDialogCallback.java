/*
 * Handles the two buttons of the unfreeze dialog opened by AccountLoginView.showMessage. Confirm
 * sends the static savedUsername through RealNameApi.unfreezeAccount and, on any received
 * response, toasts success and retries login with the same password rule as LoginClickListener;
 * request failures are ignored. Exit reports a failed login to the callback chosen by isUserLogin
 * and then dismisses the navigator.
 */
package com.ck.module.login.ui;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.login.LoginManager;
import com.ck.module.login.LoginPageManager;
import com.ck.module.verify.RealNameApi;

class UnfreezeDialogCallback implements UnfreezeAccountDialog.UnfreezeCallback {
    final AccountLoginView loginView;

    UnfreezeDialogCallback(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onConfirm() {
        RealNameApi.unfreezeAccount(loginView.activity, AccountLoginView.savedUsername, new BaseHttpCallback() {
            @Override
            public void handleFailure(int errno, String errMsg) {
                ToastUtils.showShort(loginView.activity, errMsg);
            }

            @Override
            public void onDataReceived(HttpResponse response) {
                ToastUtils.showShort(loginView.activity, loginView.activity.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_success", loginView.activity)));
                // Over 20 characters savedPassword is sent, otherwise the trimmed field text, as
                // in LoginClickListener.
                loginView.presenter.onExitResult(AccountLoginView.savedUsername.toLowerCase(), loginView.savedPassword.length() > 20 ? loginView.savedPassword : loginView.passwordInput.getText().toString().trim());

            }
        });
    }

    @Override
    public void onExit() {
        // 用户退出登录，按allowSwitch选择回调
        (loginView.host.getNavigator().allowSwitch
                ? LoginManager.getInstance().getLoginCallback()
                : LoginManager.getInstance().getSwitchCallback())
                .onFailed("用户退出登录");

        // 手动关闭页面
        LoginPageManager someHost = loginView.host;
        if (someHost != null) {
            someHost.getNavigator().dismiss();
        }
    }
}
