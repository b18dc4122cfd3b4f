/*
 * Stands in for the GDT action SDK's ChannelType: the distribution channel given to GDTAction.init.
 */
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_TENCENT
}
