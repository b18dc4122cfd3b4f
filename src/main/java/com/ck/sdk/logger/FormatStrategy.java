/*
 * Implementations receive the priority, tag and message and decide how the line is laid out.
 */
package com.ck.sdk.logger;

/**
 * Log策略代理接口，可扩展如何打印log
 */
public interface FormatStrategy {
    void log(int priority,  String tag,  String message);
}
