/*
 * Platform-group quick-login handler that asks the presenter, cast to SmsCodePresenter, for login
 * info. It makes no call when no presenter is set.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.login.flow.SmsCodePresenter;

class QuickLoginClickListener implements View.OnClickListener {
    final MainLoginView view;

    QuickLoginClickListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.presenter != null)
            ((SmsCodePresenter)this.view.presenter).requestLoginInfo();
    }
}
