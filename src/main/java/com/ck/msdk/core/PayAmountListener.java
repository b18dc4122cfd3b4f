/*
 * Listens to the amount dialog that userPay opens when money is "0". Cancelling reports pay_cancel
 * as a pay failure, while onError receives the chosen amount, writes it over the money entry and
 * calls userPay again with the same map and caller context.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.module.pay.PayEventListener;

import java.util.HashMap;

class PayAmountListener implements PayEventListener {
    final PlatformAdapter platform;
    final HashMap payInfos;
    final Context context;

    PayAmountListener(PlatformAdapter platform, HashMap payInfos, Context context) {
        this.platform = platform;
        this.payInfos = payInfos;
        this.context = context;
    }

    @Override
    public void onCancelled() {
        platform.callback.onPayFail("pay_cancel");
    }

    @Override
    public void onError(String amount) {
        payInfos.remove("money");
        payInfos.put("money", amount);
        platform.userPay(context, payInfos);
    }
}
