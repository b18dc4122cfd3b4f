/*
 * Builds the module's TrackLog; enableLog decides whether TrackLog prints.
 */
package com.ck.module.trackcore.util;

public class NetConfigBuilder {
    private boolean enableLog;

    public NetConfigBuilder enableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public TrackLog build() {
        return new TrackLog(enableLog);
    }
}
