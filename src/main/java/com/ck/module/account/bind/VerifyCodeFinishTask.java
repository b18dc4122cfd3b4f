package com.ck.module.account.bind;

import android.graphics.Color;
import com.ck.framework.util.ResourceUtils;

/**
 * Runs when the countdown ends and undoes what PhoneBindPage.login set up: it enables the
 * send-code button again, restores its colour and puts back the get-code label so another code can
 * be requested.
 */
class VerifyCodeFinishTask implements Runnable {
             final VerifyCodeTimer timer;
             VerifyCodeFinishTask(VerifyCodeTimer verifyTimer) {
                 timer = verifyTimer;
             }

             public void run() {
                 timer.page.sendCodeButton.setEnabled(true);
                 timer.page.sendCodeButton.setTextColor(Color.parseColor("#666666"));
                 timer.page.sendCodeButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", timer.page.activity));
             }
         }
