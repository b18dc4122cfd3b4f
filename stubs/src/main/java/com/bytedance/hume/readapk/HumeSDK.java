/*
 * Stands in for the ByteDance HumeSDK channel reader. No channel is written into builds of this
 * project, so it answers null (no channel) and the caller falls back to its configured one.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
