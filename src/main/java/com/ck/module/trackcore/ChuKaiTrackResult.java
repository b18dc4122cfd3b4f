/*
 * Completion callback with no payload, passed to TrackManager.waitForOaid by initObtainOaid and
 * run by ResultNotifier.
 */
package com.ck.module.trackcore;

public interface ChuKaiTrackResult {

    void onResult();
}
