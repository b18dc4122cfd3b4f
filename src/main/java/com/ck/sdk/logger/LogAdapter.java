/*
 * isLoggable lets an adapter filter by priority and tag, while log writes the message.
 */
package com.ck.sdk.logger;

/**
 * 打印接口
 */

public interface LogAdapter {

    boolean isLoggable(int priority,  String tag);

    void log(int priority,  String tag,  String message);
}
