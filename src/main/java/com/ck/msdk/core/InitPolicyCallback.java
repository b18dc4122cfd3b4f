/*
 * Task run once checkPolicy's network request completes. It sets the manager's policyPassed so
 * startInit can skip that request later, then asks for the real-name verify status, which
 * ServiceTimeHandler handles.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.framework.callback.RSPolicyResult;
import com.ck.module.verify.RealNameApi;

class InitPolicyCallback implements Task {

    final MsdkManager outer;

    final Context context;

    final RSPolicyResult result;

    InitPolicyCallback(MsdkManager outer, Context context, RSPolicyResult result) {
        this.outer = outer;
        this.context = context;
        this.result = result;
    }

    @Override
    public void execute() {
        this.outer.policyPassed = true;
        RealNameApi.fetchServerTime(new ServiceTimeHandler(this));
    }
}
