/*
 * Drives the game through GameTestBase to check where web pages open. The customer service call
 * shows a ServiceDialog loaded with the server's service page, and openWebPage uses a WebDialog
 * for the type rs_web_dialog_type and otherwise starts CommonWebActivity. Each test first starts
 * past the install check; only the service test also logs in, because its page carries the
 * player's token.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ServiceDialog;
import com.ck.module.dialog.WebDialog;
import com.ck.plugin.components.CommonWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Customer service and opening a web page (openSdkWebPage) in the SDK's web dialog or web activity. */
public class WebPagesTest extends GameTestBase {

    @Test
    public void customerServiceOpensTheServersServicePageForThePlayer() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        game.customerService();
        await(() -> ShadowDialog.getLatestDialog() instanceof ServiceDialog);
        String page = loadedPage();
        assertTrue(page, page.startsWith(server.baseUrl() + "/web/old_kf?"));
        // The token in the query is the one AppConfig holds after the login, so the page is tied
        // to the player who is logged in.
        assertTrue(page, page.contains("access_token=" + AppConfig.getAccessToken(game)));
    }

    @Test
    public void theDialogTypeOpensThePageInTheWebDialog() {
        startBehindTheInstallCheck();
        String page = server.baseUrl() + "/web/news";
        game.openWebPage(page, "rs_web_dialog_type");
        await(() -> ShadowDialog.getLatestDialog() instanceof WebDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page, loadedPage());
    }

    @Test
    public void anotherTypeOpensThePageInTheWebActivity() {
        startBehindTheInstallCheck();
        String page = server.baseUrl() + "/web/news";
        game.openWebPage(page, "game_news");
        // Starting an activity goes through the main looper, so it is idled before the started
        // intent is read; a type other than rs_web_dialog_type arrives as web_type_common.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra(CommonWebActivity.WEB_URL));
        assertEquals("web_type_common", started.getStringExtra(CommonWebActivity.WEB_TYPE));
    }
}
