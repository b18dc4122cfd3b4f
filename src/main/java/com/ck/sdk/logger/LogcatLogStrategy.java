/*
 * Writes each message to Logcat through Log.println, passing the priority and tag unchanged.
 */
package com.ck.sdk.logger;

import android.util.Log;

/**
 * 打印Logcat的策略
 */

public class LogcatLogStrategy implements LogStrategy {

    @Override public void log(int priority,  String tag,  String message) {
        Log.println(priority, tag, message);
    }
}
