/*
 * Success-screen confirm handler that calls host.goBack(true); by then logout has set
 * pendingPopToRoot on the host.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneBindConfirmListener implements View.OnClickListener {
             final PhoneBindPage page;
             PhoneBindConfirmListener(PhoneBindPage phoneBindPage) {
                 page = phoneBindPage;
             }

             public void onClick(View v) {
                 page.host.goBack(true);
             }
         }
