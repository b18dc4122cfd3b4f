/*
 * Countdown that drives the send-code button: each tick and the finish are posted as tasks onto
 * the page's uiHandler, so the button updates run on the main looper.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer {
        final PhoneBindPage page;
        VerifyCodeTimer(PhoneBindPage phoneBindPage, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            page = phoneBindPage;
        }

        public void onFinish() {
            page.uiHandler.post(new VerifyCodeFinishTask(this));
        }

        public void onTick(long millisUntilFinished) {
            page.uiHandler.post(new VerifyCodeTickTask(this, millisUntilFinished));
        }
    }
