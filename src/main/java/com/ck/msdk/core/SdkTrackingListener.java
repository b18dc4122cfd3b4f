/*
 * Event-reporter listener that forwards each reported event to the tracking module as a run log,
 * and starts the same registration event chain again when a run finishes while a user is
 * logged in.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.ChannelConst;
import com.ck.module.track.TrackManager;

import lib.ext.event.report.core.EventReporter;
import lib.ext.event.report.core.ReportEvent;

// ----------------------------------------------------------------------
//  SdkTrackingListener
// ----------------------------------------------------------------------

class SdkTrackingListener implements EventReporter.Listener {

    final MsdkManager owner;

    SdkTrackingListener(MsdkManager mgr) {
        this.owner = mgr;
    }

    @Override
    public void onReport(ReportEvent info) {
        // Each step of the chain is logged as a run action under its event name.
        TrackManager.runLog(owner.context, info.eventName);
    }

    @Override
    public void onError(Exception ex) {
        // Only a fixed marker line is logged; the exception itself is not.
        owner.log("----->onError:");
    }

    @Override
    public void onFinish() {
        // Restarting on finish keeps the chain going as long as loggedIn is true; once logout
        // clears it, the chain stops at the next finish.
        if (MsdkManager.loggedIn) {
            EventReporter.getInstance()
                .addEvent(ChannelConst.youke)
                .addEvent(ChannelConst.register)
                .addEvent(ChannelConst.app_server_register)
                .setRunningEvent(ChannelConst.app_server_register_ing)
                .setFailEvent(ChannelConst.app_server_register_fail)
                .start(owner.eventListener);
        }
    }
}
