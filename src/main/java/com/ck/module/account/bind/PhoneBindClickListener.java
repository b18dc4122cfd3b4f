/*
 * Bind-step submit handler: it hides the keyboard for the phone and code fields, then checks the
 * trimmed phone number before the trimmed code and shows a prompt for the first blank one.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class PhoneBindClickListener implements View.OnClickListener {
       final PhoneBindPage page;
       PhoneBindClickListener(PhoneBindPage phoneBindPage) {
           page = phoneBindPage;
       }

       public void onClick(View v) {
           if (InputUtil.isKeyboardShowing(page.activity)) {
               InputUtil.hideKeyboard(page.activity, page.bindPhoneInput);
               InputUtil.hideKeyboard(page.activity, page.codeInput);
           }

           String phoneNumber = page.bindPhoneInput.getText().toString().trim();
           if (TextUtils.isEmpty(phoneNumber)) {
               page.showError2("请输入您的手机号！");
           } else {
               String verificationCode = page.codeInput.getText().toString().trim();
               if (TextUtils.isEmpty(verificationCode)) {
                   page.showError2("请输入您的手机验证码");
               } else {
                   TrackManager.nodeLog(page.activity, "account_phone_button_bang");
                   // Sends phone, code and the static bindToken and bindType to
                   // presenter.showLoginDetails; bindToken is the value logoutWith stored after
                   // step 1, or whatever it held when the page opened straight at step 2.
                   page.presenter.showLoginDetails(phoneNumber, verificationCode, PhoneBindPage.bindToken, PhoneBindPage.bindType);
                   page.showLoadingView();
               }
           }
       }
   }
