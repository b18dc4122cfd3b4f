/*
 * A channel adapter whose only override shows each received extension-API Bundle as a toast, using
 * the inherited context.
 */
package com.ck.msdk.util;

import android.os.Bundle;

import com.ck.framework.util.DialogUtil;
import com.ck.msdk.util.channel.BaseChannelSdk;

public class ExtendsCallLogger extends BaseChannelSdk{
    @Override
    public void mCallExtendsAPI(Bundle bundle) {
        DialogUtil.showToast(context, "mCallExtendsAPI bundle --> " + bundle.toString());

    }
}
