/*
 * On click, checks the name and ID, and also the phone and code when AccountConfig.verifyType is
 * "2", then passes the values to the presenter's showSyncResult and logs a track node.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.account2.AccountConfig;
import com.ck.module.track.TrackManager;

class SubmitClickListener implements View.OnClickListener{

    final IdVerifyPage page;

    SubmitClickListener(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        String realNameAccount = page.nameEdit.getText().toString().trim();
        String realNameId = page.idEdit.getText().toString().trim();
        // Both values are read before either is checked; an empty name is reported first even when
        // the ID is empty too.
        if (TextUtils.isEmpty(realNameAccount)) {
            page.showError2("请输入您的姓名！");
            return;
        }
        if (TextUtils.isEmpty(realNameId)) {
            page.showError2("请输入您的身份证号！");
            return;
        }

        // Both stay null for any type other than "2", so showSyncResult then receives a null phone
        // and a null code.
        String p=null;
        String phoneVerfiyCode=null;
        // type "2" also requires a phone number and its verification code
        if(AccountConfig.verifyType.equals("2")){
            String phone = page.phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                page.showError2("请输入您的手机！");
                return;
            }

            phoneVerfiyCode = page.authCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phoneVerfiyCode)) {
                page.showError2("请输入您的手机验证码！");
                return;
            }

            p=phone;


        }

        page.presenter.showSyncResult(realNameAccount, realNameId, AccountConfig.verifyType, p, phoneVerfiyCode);
        // Reached only after every check passes; each failed check returns earlier, so no track
        // node is logged for it.
        TrackManager.nodeLog(page.activity,"account_real_button");
    }
}
