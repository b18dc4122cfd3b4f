package com.ck.example;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ck.module.dialog.OutlineTipsDialog;
import com.ck.module.online.OnLineManager;
import com.ck.msdk.CkSDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The online socket: a role entering the game goes online, and the server's minors limit ends play. */
public class OnlineTest extends GameTestBase {

    /** The game's process ends: the socket closes and the online session goes with it. */
    @After
    public void goOffline() {
        OnLineManager.getInstance().dispose(null);
        OnLineManager.instance = null;
    }

    @Test
    public void aRoleEnteringTheGameGoesOnlineAndTheMinorsLimitShowsTheOfflineTips() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        CkSDK.getPlatform().roleEnterGame(game.role());
        // the SDK answers the server's connect with its start of the play time
        awaitServed("WS message start_record_app_duration -> 200", 1);
        assertEquals(1, server.notifyMinorsLimit("今日游戏时间已用完"));
        await(() -> ShadowDialog.getLatestDialog() instanceof OutlineTipsDialog);
        assertEquals("今日游戏时间已用完", this.<TextView>view("rsdk_common_outline_content").getText().toString());
        awaitServed("WS message receive_fcm_minors_limit -> 200", 1);
    }
}
