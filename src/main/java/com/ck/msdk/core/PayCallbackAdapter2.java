/*
 * Adapter for the debug pay dialog that either resumes the payment or reports it cancelled; the
 * context and pay parameters are kept from construction so the confirm path can continue with
 * them.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.module.dialog.DebugCallback;

import java.util.HashMap;

// ----------------------------------------------------------------------
//  PayCallbackAdapter2
// ----------------------------------------------------------------------

class PayCallbackAdapter2 implements DebugCallback {

    final MsdkManager     owner;
    final Context         context;
    final HashMap payParams;

    PayCallbackAdapter2(MsdkManager mgr, Context ctx, HashMap params) {
        this.owner     = mgr;
        this.context   = ctx;
        this.payParams = params;
    }

    @Override
    public void onConfirm() {
        // Hands the captured parameters to the manager's static continuation, which carries on the
        // payment after confirmation.
        owner.payViaSdk(context, payParams);
    }

    @Override
    public void onCancel() {
        // Cancellation reaches the game as an ordinary pay failure with the fixed message
        // pay_cancel.
        owner.resultCallback.onPayFail("pay_cancel");
    }
}
