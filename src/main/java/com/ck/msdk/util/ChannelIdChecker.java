/*
 * Tells whether the cch_id from the app config, parsed as an int, is 100, 185, within 212–221 or
 * within 807–1006. A non-numeric id throws NumberFormatException.
 */
package com.ck.msdk.util;

import android.content.Context;

import com.ck.msdk.CkSDK;

public class ChannelIdChecker {

    // 检验渠道ID
    public static boolean isChannelInRange(Context context) {
        int cchId = Integer.parseInt(CkSDK.getInstance().getAppConfig(context).getCch_id());
        if (cchId == 100 || cchId == 185) {
            return true;
        }
        if (cchId >= 212 && cchId <= 221) {
            return true;
        }
        return cchId >= 807 && cchId <= 1006;
    }
}
