/*
 * Static wrappers over Logger. Each untagged method forwards the message to the Logger method of
 * the matching level. Each tagged method calls Logger.t(tag) and logs the message through the
 * object it returns.
 */
package com.ck.framework.log;

import com.ck.sdk.logger.Logger;

/**
 * 日志工具，封装 Logger
 */
public class LogUtils {

    public static void logInfo(String message) {
        Logger.i(message);
    }

    public static void logInfoTagged(String tag, String message) {
        Logger.t(tag).i(message);
    }

    public static void logDebug(String message) {
        Logger.d(message);
    }

    public static void logDebugTagged(String tag, String message) {
        Logger.t(tag).d(message);
    }

    public static void logError(String message) {
        Logger.e(message);
    }

    /**
     * Makes the same calls as logDebugTagged.
     */
    public static void logDebugWithTag(String tag, String message) {
        Logger.t(tag).d(message);
    }

    public static void logWarn(String message) {
        Logger.w(message);
    }

    public static void logWarnTagged(String tag, String message) {
        Logger.t(tag).w(message);
    }

    /**
     * Makes the same call as logInfo; the tagged variant below matches logInfoTagged.
     */
    public static void logInfoMessage(String message) {
        Logger.i(message);
    }

    public static void logInfoMessageTagged(String tag, String message) {
        Logger.t(tag).i(message);
    }

    public static void logVerbose(String message) {
        Logger.v(message);
    }

    public static void logVerboseTagged(String tag, String message) {
        Logger.t(tag).v(message);
    }

    public static void logJson(String message) {
        Logger.json(message);
    }

    public static void logJsonTagged(String tag, String message) {
        Logger.t(tag).json(message);
    }

    public static void logXml(String message) {
        Logger.xml(message);
    }

    public static void logXmlTagged(String tag, String message) {
        Logger.t(tag).xml(message);
    }
}
