/*
 * Decorator around the game's result callback that updates the manager's static flags and writes
 * track logs around each event, then forwards the event unchanged to the wrapped callback. Init
 * success marks the SDK ready and replays a login or account switch deferred while init was
 * running. Login and switch success start the event reporter once per session, and logout marks
 * the reporter stopped so the next login starts it again.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.channel.ChannelConst;
import com.ck.module.track.TrackManager;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.init.SdkInitHandle;

import lib.ext.event.report.core.EventReporter;

// ----------------------------------------------------------------------
//  ResultCallbackWrapper
// ----------------------------------------------------------------------

class ResultCallbackWrapper implements CkResultCallback {

    final MsdkManager      owner;
    /**
     * The callback every event ends at; each method calls it exactly once.
     */
    final CkResultCallback delegate;

    ResultCallbackWrapper(MsdkManager mgr, CkResultCallback original) {
        this.owner    = mgr;
        this.delegate = original;
    }

    @Override
    public void onInitSuccess() {
        // Set before the delegate is told, so code the delegate runs from onInitSuccess already
        // finds initialized true.
        MsdkManager.initialized = true;
        SdkInitHandle.setInitFlowDone(false);
        TrackManager.runLog(owner.context, "init_success");
        delegate.onInitSuccess();

        // Resume any deferred login or switch action
        if (MsdkManager.loginPending) {
            // If both flags are set, login wins and the switch request is dropped, because both
            // flags are cleared below.
            owner.doUserLogin(owner.context);
        } else if (MsdkManager.switchPending) {
            owner.doUserSwitch(owner.context);
        }

        // Cleared unconditionally, so a deferred request is replayed at most once per init
        // success.
        MsdkManager.loginPending  = false;
        MsdkManager.switchPending = false;
    }

    @Override
    public void onInitFail(String errorMessage) {
        // Failure leaves loginPending and switchPending untouched, so a later successful init can
        // still replay them.
        MsdkManager.initialized = false;
        SdkInitHandle.setInitFlowDone(false);
        TrackManager.errorLog(owner.context, "error_init",
                              errorMessage);
        delegate.onInitFail(errorMessage);
    }

    @Override
    public void onExitGameSuccess() {
        if (MsdkManager.loggedIn) {
            TrackManager.runLog(owner.context, "logout");
        }
        delegate.onExitGameSuccess();
    }

    @Override
    public void onExitGameFail() {
        delegate.onExitGameFail();
    }

    @Override
    public void onLoginSuccess(Bundle extras) {
        // Login success clears needsSwitch, which logout sets, so the two flags flip together with
        // the session.
        MsdkManager.loggedIn    = true;
        MsdkManager.needsSwitch = false;
        TrackManager.runLog(owner.context, "login_success");
        delegate.onLoginSuccess(extras);

        // isStarted keeps a second login from queuing the same events while a reporter run is
        // active; the chain queues youke, register and app_server_register, with separate running
        // and failure events, and reports to owner.eventListener.
        if (!EventReporter.getInstance().isStarted()) {
            EventReporter.getInstance()
                .addEvent(ChannelConst.youke)
                .addEvent(ChannelConst.register)
                .addEvent(ChannelConst.app_server_register)
                .setRunningEvent(ChannelConst.app_server_register_ing)
                .setFailEvent(ChannelConst.app_server_register_fail)
                .start(owner.eventListener);
        }
    }

    @Override
    public void onLoginFail(String errorMessage) {
        TrackManager.errorLog(owner.context, "error_loin",
                              errorMessage);
        delegate.onLoginFail(errorMessage);
    }

    @Override
    public void onUserSwitchSuccess(Bundle extras) {
        // Handled exactly like a login success: same flags, same login_success log and same
        // reporter start.
        MsdkManager.loggedIn    = true;
        MsdkManager.needsSwitch = false;
        TrackManager.runLog(owner.context, "login_success");
        delegate.onUserSwitchSuccess(extras);

        if (!EventReporter.getInstance().isStarted()) {
            EventReporter.getInstance()
                .addEvent(ChannelConst.youke)
                .addEvent(ChannelConst.register)
                .addEvent(ChannelConst.app_server_register)
                .setRunningEvent(ChannelConst.app_server_register_ing)
                .setFailEvent(ChannelConst.app_server_register_fail)
                .start(owner.eventListener);
        }
    }

    @Override
    public void onUserSwitchFail(String errorMessage) {
        TrackManager.errorLog(owner.context, "error_switch",
                              errorMessage);
        delegate.onUserSwitchFail(errorMessage);
    }

    @Override
    public void onLogoutSuccess() {
        MsdkManager.loggedIn    = false;
        MsdkManager.needsSwitch = true;
        TrackManager.runLog(owner.context, "logout");
        delegate.onLogoutSuccess();
        // Runs after the delegate and marks the reporter stopped, so the next login or switch
        // success passes its isStarted check.
        EventReporter.getInstance().setStarted(false);
    }

    @Override
    public void onLogoutFail(String errorMessage) {
        delegate.onLogoutFail(errorMessage);
    }

    @Override
    public void onPaySuccess(Bundle extras) {
        // Pay success is forwarded without a log; only failures are tracked.
        delegate.onPaySuccess(extras);
    }

    @Override
    public void onPayFail(String errorMessage) {
        TrackManager.errorLog(owner.context, "error_pay",
                              errorMessage);
        delegate.onPayFail(errorMessage);
    }
}
