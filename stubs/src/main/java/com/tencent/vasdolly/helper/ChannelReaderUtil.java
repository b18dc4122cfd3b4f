/*
 * Stands in for VasDolly's ChannelReaderUtil, which reads a channel written into the APK. No
 * channel is written into builds of this project, so it answers null (no channel) and the caller
 * falls back to its configured one.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
