package com.ck.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.SideMenuDialog;
import com.ck.msdk.CkSDK;
import com.ck.msdk.MsdkFacade;
import com.ck.msdk.core.MsdkManager;
import com.ck.msdk.init.SdkInitHandle;
import com.ck.open.main.OpenHttpUtils;
import com.ck.stubserver.StubServer;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The example game against the server stand-in on 127.0.0.1:8790 (the port its sdk_config.ini
 * names). The SDK's install check refuses this unsigned test app, so the jobs begin behind it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class)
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
     * Begins the SDK behind its install check: the facade's manager as applyPolicy leaves it once
     * the check has let the app through, then the game's own init.
     */
    protected void startBehindTheInstallCheck() {
        passedInstallCheck();
        game.init();
        awaitResult("onInitSuccess");
    }

    /** The manager as applyPolicy leaves it once the install check has let the app through. */
    protected void passedInstallCheck() {
        try {
            Field accepted = MsdkManager.class.getDeclaredField("policyAccepted");
            accepted.setAccessible(true);
            accepted.setBoolean(manager(), true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        OpenHttpUtils.getInstance().init(game.getApplication());
    }

    /** The manager that CkSDK.getInstance() hands each of the game's calls to. */
    protected static MsdkManager manager() {
        try {
            Field core = MsdkFacade.class.getDeclaredField("sdkCore");
            core.setAccessible(true);
            return (MsdkManager) core.get(CkSDK.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = Clock.systemUTC().millis() + 10000;
        while (!condition.getAsBoolean() && Clock.systemUTC().millis() < end) {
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

    /** The newest dialog is up and shows this view. */
    protected boolean shown(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && view(idName) != null && view(idName).isShown();
    }

    protected void click(String idName) {
        assertTrue(idName + " is not clickable", view(idName).performClick());
    }

    protected void type(String idName, String text) {
        this.<TextView>view(idName).setText(text);
    }

    /** The lines of the requests the stand-in has served so far that start with the given text. */
    protected List<String> served(String start) {
        return server.requests().stream().filter(line -> line.startsWith(start)).collect(Collectors.toList());
    }

    /** Waits until the stand-in has served n requests whose lines start with the given text; returns the nth. */
    protected String awaitServed(String start, int n) {
        await(() -> served(start).size() >= n);
        return served(start).get(n - 1);
    }

    /**
     * As awaitResult, while time passes on the main looper, so that animations and delayed posts
     * (a welcome bar that closes itself) run.
     */
    protected String awaitResultAsTimePasses(String start) {
        awaitAsTimePasses(() -> game.results.stream().anyMatch(line -> line.startsWith(start)));
        return awaitResult(start);
    }

    /**
     * The game's next start: its activity ends and the SDK's state of the run goes with it, as with
     * a new process; what the SDK saved on the device stays.
     */
    protected void restartGame() {
        controller.pause().stop().destroy();
        SdkInitHandle.setInitFlowDone(false);
        CkSDK.instance = null;
        CkSDK.platform = null;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    /**
     * Logs a new player in through the SDK's own screens: the login dialog's register page, an
     * account and password typed there and the agreement ticked. Returns the game's login result.
     */
    protected String logInThroughTheSdk() {
        game.login();
        register("alice01", "secret123");
        return awaitResultAsTimePasses("onLoginSuccess");
    }

    /** The game asks to switch; on the SDK's switch page the player takes another way in. */
    protected void switchToAnotherWayIn() {
        game.results.clear();
        game.switchAccount();
        await(() -> shown("rsdk_user_lw_other_login_btn"));
        click("rsdk_user_lw_other_login_btn");
        await(() -> shown("rsdk_user_main_login_quick_btn"));
    }

    /** From the login's switch page, another way in: the account login page, with alice01 typed. */
    protected void openAccountLoginOfAlice01() {
        await(() -> shown("rsdk_user_lw_other_login_btn"));
        click("rsdk_user_lw_other_login_btn");
        click("rsdk_user_main_login_rastar_btn");
        await(() -> shown("rsdk_user_login_user_pwd_et"));
        type("rsdk_user_login_user_name_et", "alice01");
    }

    /** On the main login page: the quick-register button, then account and password there. */
    protected void register(String account, String password) {
        await(() -> shown("rsdk_user_main_login_quick_btn"));
        click("rsdk_user_main_login_quick_btn");
        await(() -> shown("rsdk_user_ra_name_et"));
        type("rsdk_user_ra_name_et", account);
        type("rsdk_user_ra_pwd_et", password);
        click("rsdk_user_ra_agree_ibtn");
        click("rsdk_user_ra_register_btn");
    }

    /** The float ball in the game's window, or null while it is not shown. */
    protected View floatBall() {
        WindowManager windowManager = (WindowManager) game.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_logo_img", game)) != null) {
                return view;
            }
        }
        return null;
    }

    /** As await, while time passes on the main looper (the ball shows half a second after login). */
    protected static void awaitAsTimePasses(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps the item of the side menu or of its pages that shows this label. */
    protected void tap(String label) {
        View item = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertTrue(label + " is not clickable", ((View) item.getParent()).performClick());
    }

    /** The first view in this view's tree, itself included, that matches; null when none does. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Logs in through the SDK's screens, then opens the user centre. */
    protected void openUserCentre() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        openSideMenu();
    }

    /** Taps the float ball of the player logged in: the side menu opens at 我的. */
    protected void openSideMenu() {
        awaitAsTimePasses(() -> floatBall() != null);
        floatBall().performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SideMenuDialog && shown("rsdk_fw_acl_name_tv"));
    }

    /** At 更多 of the open user centre, its settings page with the switch-account row. */
    protected void openSettings() {
        tap("更多");
        await(() -> withText(view("rsdk_fw_ml_content_rl"), "设置") != null);
        tap("设置");
        await(() -> shown("rsdk_fw_switch_account_rl"));
    }

    /** The URL that the web view of the newest dialog was last told to load. */
    protected String loadedPage() {
        return shadowOf(webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadedUrl();
    }

    protected static WebView webViewIn(View view) {
        return (WebView) find(view, v -> v instanceof WebView);
    }
}
