/*
 * Receives a priority, tag and message and writes them to a single output.
 */
package com.ck.sdk.logger;

/**
 * log策略接口
 */
public interface LogStrategy {

    void log(int priority,  String tag,  String message);
}
