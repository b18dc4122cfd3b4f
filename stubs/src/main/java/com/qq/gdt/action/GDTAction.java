/*
 * Stands in for the GDT user-action SDK's GDTAction: it accepts the calls and keeps and sends
 * nothing.
 */
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {

    public static void init(Context context, String userActionSetId, String secretKey, ChannelType channelType,
                            String channelId) {
    }

    public static void setUserUniqueId(String id) {
    }

    public static void logAction(String actionType) {
    }
}
