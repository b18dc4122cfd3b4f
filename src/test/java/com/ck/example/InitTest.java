/*
 * Checks the SDK's start-up in three cases. An app that fails the install check gets a blocking
 * dialog and no init. One that passes takes its URLs from the server. One with no app id
 * configured fails init.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ck.framework.channel.ServerConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class InitTest extends GameTestBase {

    @Test
    public void theInstallCheckStopsAnUnsignedApp() {
        // Runs the main looper's queued work, so the check's dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("非正版应用", shadowOf(dialog).getMessage().toString());
        assertFalse(game.results.contains("onInitSuccess"));
    }

    @Test
    public void behindTheCheckInitTakesTheServersConfig() {
        startBehindTheInstallCheck();
        // The URL is also the assertion message, so a failure shows which address init took.
        assertTrue(ServerConfig.loginDoUrl, ServerConfig.loginDoUrl.startsWith("http://127.0.0.1:8790/"));
    }

    @Test
    public void behindTheCheckAConfigWithoutAppIdFailsInit() {
        game = Robolectric.buildActivity(ConfiguredGame.WithoutAppId.class).setup().get();
        passedInstallCheck();
        game.init();
        assertEquals("onInitFail: 初始化失败，请检查sdk_config.ini相关配置！", awaitResult("onInitFail"));
    }
}
