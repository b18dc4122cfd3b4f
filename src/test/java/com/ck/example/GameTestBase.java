package com.ck.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.ResourceUtils;
import com.ck.msdk.CkSDK;
import com.ck.msdk.init.ActionCallback;
import com.ck.msdk.init.SdkInitHandle;
import com.ck.msdk.model.MAppConfig;
import com.ck.msdk.model.MacConfig;
import com.ck.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The example game against the server stand-in on 127.0.0.1:8790 (the port its sdk_config.ini
 * names). The SDK's install check refuses this unsigned test app, so the jobs begin behind it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected StubServer server;
    protected ActivityController<GameActivity> controller;
    protected GameActivity game;

    @Before
    public void startGame() throws Exception {
        server = new StubServer(StubServer.DEFAULT_APP_KEY);
        server.start(StubServer.DEFAULT_PORT);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    @After
    public void stopGame() throws Exception {
        SdkInitHandle.setInitFlowDone(false);
        CkSDK.instance = null;
        CkSDK.platform = null;
        server.shutdown();
    }

    /**
     * Begins the SDK behind its install check, as MsdkManager goes on once the check lets it
     * through: the init config from the server, then the platform, with the game's callback.
     */
    protected void startBehindTheInstallCheck() {
        SdkInitHandle handle = new SdkInitHandle(game, MAppConfig.initConfig(game), MacConfig.initConfig(game),
                game.callback, new ActionCallback() {
                    @Override
                    public void execute() {
                        CkSDK.getPlatform().doInit(game, AppConfig.getAppId(game), game.callback);
                    }
                });
        handle.startInitFlow(false);
        handle.fetchInitConfig();
        awaitResult("onInitSuccess");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for a result whose line starts with the given text, and returns it. */
    protected String awaitResult(String start) {
        await(() -> game.results.stream().anyMatch(line -> line.startsWith(start)));
        return game.results.stream().filter(line -> line.startsWith(start)).findFirst().get();
    }

    /** The view of the newest dialog with the id name the SDK looks it up by. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T view(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (T) dialog.findViewById(ResourceUtils.getIdId(idName, game));
    }
}
