/*
 * Send-code handler: a blank trimmed phone number shows a prompt; otherwise the number and static
 * bindType go to presenter.showLoginPair and the loading view shows, while the countdown only
 * starts later in the page's login callback.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

class PhoneSendCodeListener implements View.OnClickListener {
          final PhoneBindPage page;
          PhoneSendCodeListener(PhoneBindPage phoneBindPage) {
              page = phoneBindPage;
          }

          public void onClick(View v) {
              String phoneNumber = page.bindPhoneInput.getText().toString().trim();
              if (TextUtils.isEmpty(phoneNumber)) {
                  page.showError2("请输入您的手机号！");
              } else {
                  page.presenter.showLoginPair(phoneNumber, PhoneBindPage.bindType);
                  page.showLoadingView();
              }
          }
      }
