package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.msdk.CkSDK;
import com.ck.msdk.util.channel.BaseChannelSdk;
import com.ck.stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The example game as a channel build: the channel's own sdk_config.ini (cch_id 501, outside the
 * SDK's own-account ranges), and the channel's adapter handed in as CkSDK.platform before the game
 * inits.
 */
public class ChannelTest extends GameTestBase {

    /** A channel's adapter: its own SDK logs the user in as channel user "ch-7" and takes orders. */
    public static class TestChannel extends BaseChannelSdk {
        /**
         * Each order map the SDK passes to mUserPay, in arrival order;
         * aPayCreatesTheOrderThenTheChannelPays reads the first.
         */
        final List<HashMap<String, String>> pays = new ArrayList<>();
        /**
         * Each extension call as one line of text, compared whole in
         * extensionCallsReachTheChannel.
         */
        final List<String> extensions = new ArrayList<>();

        @Override
        public void mInit(Context context) {
            // Init reports success at once, so the onInitSuccess that startBehindTheInstallCheck
            // waits for arrives.
            callback.onInitSuccess();
        }

        @Override
        public void mUserLogin(Context context) {
            HashMap<String, String> channelLogin = new HashMap<>();
            channelLogin.put("uid", "ch-7");
            channelLogin.put("session", "channel-session-7");
            startLogin(channelLogin, new RSCLoginCallback() {
                @Override
                public void onSuccess(Bundle result) {
                    notifyLoginSuccess(false, result);
                }

                @Override
                public void onFail(String msg) {
                    notifyLoginFail(false, msg);
                }
            });
        }

        @Override
        public void mUserPay(Context context, HashMap<String, String> order) {
            // Only records the order; nothing is paid.
            pays.add(order);
        }

        @Override
        public void mCallExtendsAPI(Bundle bundle) {
            extensions.add("callExtendsAPI " + bundle);
        }

        @Override
        public void mSubmitExtendsInfo(String type, HashMap<String, String> params) {
            extensions.add("submitExtendsInfo " + type + " " + params);
        }
    }

    /** The channel build of the game: the channel's cch_id in its sdk_config.ini, and its adapter handed in before it inits. */
    public static class ChannelGame extends ConfiguredGame {
        public ChannelGame() {
            // Only cch_id changes; the rest of the game's sdk_config.ini stays as shipped.
            super("cch_id", "501");
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the adapter is in place before the game inits;
            // channel() later reads it back through CkSDK.getPlatform.
            CkSDK.platform = new TestChannel();
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    @Override
    public void startGame() throws Exception {
        // Overrides the base startGame so that the activity built is ChannelGame rather than
        // GameActivity.
        server = new StubServer(StubServer.DEFAULT_APP_KEY);
        server.start(StubServer.DEFAULT_PORT);
        game = Robolectric.buildActivity(ChannelGame.class).setup().get();
    }

    private TestChannel channel() {
        // The cast holds because ChannelGame installed a TestChannel.
        return (TestChannel) CkSDK.getPlatform();
    }

    @Test
    public void theChannelLogsInAndTheSdkExchangesItsLogin() {
        startBehindTheInstallCheck();
        game.login();
        String login = awaitResult("onLoginSuccess");
        assertEquals("POST /api/user/cch_login -> 200 channel 501 user ch-7 (uid 100001)", awaitServed("POST /api/user/cch_login", 1));
        assertTrue(login, login.contains("uid=100001") && login.contains("token="));
    }

    @Test
    public void aPayCreatesTheOrderThenTheChannelPays() {
        startBehindTheInstallCheck();
        game.login();
        awaitResult("onLoginSuccess");

        game.pay("6");
        // The line ends with the order number: "POST /api/pay/cch_create_order -> 200 order X"
        // split on spaces gives POST, the path, ->, 200, order, X, so index 5 is X.
        String order = awaitServed("POST /api/pay/cch_create_order -> 200 order ", 1);
        // The order reaches the channel only after the server has created it, so it is waited for.
        await(() -> !channel().pays.isEmpty());
        HashMap<String, String> pay = channel().pays.get(0);
        assertEquals(order.split(" ")[5], pay.get("order_no_m"));
        // The channel data repeats the same order number as r_order_no, with the amount 6 passed
        // to game.pay.
        assertEquals("{\"r_order_no\":\"" + pay.get("order_no_m") + "\",\"amount\":\"6\"}", pay.get("order_cch_data"));
        assertEquals("60 gems", pay.get("order_name"));
    }

    @Test
    public void extensionCallsReachTheChannel() {
        startBehindTheInstallCheck();
        game.login();
        awaitResult("onLoginSuccess");
        Bundle call = new Bundle();
        call.putString("function", "share");
        game.callExtension(call);
        HashMap<String, String> info = new HashMap<>();
        info.put("guild_id", "g1");
        game.submitExtension("joinGuild", info);
        // Both calls may reach the channel later; waiting for two entries, then the list order
        // shows callExtension's came first.
        await(() -> channel().extensions.size() == 2);
        // The expected text is the default string form of a Bundle and of a HashMap.
        assertEquals(Arrays.asList("callExtendsAPI Bundle[{function=share}]", "submitExtendsInfo joinGuild {guild_id=g1}"),
                channel().extensions);
    }
}
