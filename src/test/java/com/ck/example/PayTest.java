/*
 * Checks payment through the SDK after a login. A pay creates an order on the server and opens the
 * pay page for its trade number. A pay made before login, or with an order field removed, fails
 * before any order is made. The first test closes the page through its JavaScript bridge and
 * expects the failure callback.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ck.framework.webview.PayWebInterface;
import com.ck.module.pay.PayWebDialog;
import com.ck.msdk.CkSDK;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PayTest extends GameTestBase {

    @Test
    public void aPayCreatesTheOrderOpensThePayPageAndTheUnpaidAnswerFails() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();

        game.pay("6");
        String order = awaitServed("POST /api/pay/create_order -> 200 order ", 1);
        assertTrue(order, order.endsWith(" for 6, unpaid"));
        await(() -> ShadowDialog.getLatestDialog() instanceof PayWebDialog);
        // The order line reads "POST /api/pay/create_order -> 200 order <no> for 6, unpaid", so
        // index 5 of the space split is the trade number.
        String tradeNo = order.split(" ")[5];
        String url = loadedPage();
        assertTrue(url, url.startsWith("http://127.0.0.1:8790/api/pay/paycenter?") && url.contains("mht_trade_no=" + tradeNo));

        // The stand-in's pay page takes no payment; its one button closes it through the bridge.
        WebView page = webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((PayWebInterface) shadowOf(page).getJavascriptInterface("ThirdSdkPay")).payClose();
        assertEquals("onPayFail: 支付失败！", awaitResult("onPayFail"));
        // Closing through the bridge also dismisses the pay dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPayBeforeLoginFailsWithoutAnOrder() {
        startBehindTheInstallCheck();
        game.pay("6");
        assertEquals("onPayFail: 支付失败，用户未登录！", awaitResult("onPayFail"));
        assertTrue(served("POST /api/pay/create_order").isEmpty());
    }

    @Test
    public void aPayMissingAnOrderFieldFailsWithoutAnOrder() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();

        HashMap<String, String> order = game.order("6");
        // order_name is removed, so the SDK's own field check, not the server, refuses the pay.
        order.remove("order_name");
        CkSDK.getInstance().userPay(game, order);
        assertEquals("onPayFail: 支付参数为空", awaitResult("onPayFail"));
        assertTrue(served("POST /api/pay/create_order").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayWebDialog);
    }
}
