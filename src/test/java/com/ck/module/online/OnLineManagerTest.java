/*
 * Drives the online manager against a local MockWebServer that first answers the websocket token
 * request and then upgrades the next request to a websocket. On open, the server side sends a
 * connect frame and then queues every client message in received. nextAction pumps the main looper
 * while polling that queue, so the client's looper-scheduled sends and handlers get to run. The
 * test checks the first message, the token fetch, a ping after 30 seconds of looper time, and that
 * a minors-limit notice is acknowledged and its tips shown in an OutlineTipsDialog.
 */
package com.ck.module.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.HttpClient;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.dialog.OutlineTipsDialog;

import java.net.InetAddress;
import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnLineManagerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled from the server's websocket thread and read on the test thread, hence a blocking
     * queue.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * Set in onOpen on the server's thread and read by the test thread, so it is volatile.
     */
    private volatile WebSocket serverSide;

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ServerConfig.wsTokenUrl = server.url("/api/user/ws_token").toString();
        // The ws scheme with the server's own port sends the upgrade to this same MockWebServer.
        ServerConfig.wsConnectUrl = "ws://127.0.0.1:" + server.getPort() + "/ws/connect";
    }

    @After
    public void stop() throws Exception {
        // Disposes the shared manager and clears the static server base before the server goes
        // away.
        OnLineManager.getInstance().dispose(null);
        HttpClient.serverBase = "";
        server.shutdown();
    }

    /** The next message the client sent, its action only; the main looper runs meanwhile. */
    private String nextAction() throws Exception {
        // Ten seconds of wall clock in all; each pass idles the looper, then waits up to 10 ms on
        // the queue.
        long end = Clock.systemUTC().millis() + 10000;
        String text = null;
        while (text == null && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            text = received.poll(10, TimeUnit.MILLISECONDS);
        }
        // If nothing arrived, text is still null and building the JSONObject throws, so the test
        // fails with an exception rather than an assertion.
        return new JSONObject(text).getString("action");
    }

    @Test
    public void socketConnectsPingsAndShowsTheMinorsLimit() throws Exception {
        // The token "t1" in this first reply is expected back as the token query parameter of the
        // connect request.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"token\":\"t1\"}}"));
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                serverSide = socket;
                // The client's start message is expected only after this connect frame.
                socket.send("{\"action\":\"connect\",\"code\":200,\"msg\":\"connected\"}");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                received.add(text);
            }
        }));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "r1");
        role.put("roleName", "hero");
        role.put("roleLevel", "12");
        role.put("serverId", "s1");
        role.put("serverName", "one");
        OnLineManager.getInstance().start(activity, role);

        assertEquals("start_record_app_duration", nextAction());
        // The server saw the requests in order: the token fetch first, then the websocket upgrade
        // carrying the token.
        assertEquals("/api/user/ws_token", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("t1", server.takeRequest().getRequestUrl().queryParameter("token"));
        // Advancing the looper's clock by 30 seconds fires the scheduled ping without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("ping", nextAction());

        // The server pushes the notice; the client must answer receive_fcm_minors_limit and put
        // the tips text in the dialog.
        serverSide.send("{\"action\":\"notify_minors_limit\",\"notify_msg_id\":\"n1\",\"tm\":\"1\",\"sign\":\"\","
                + "\"data\":{\"confirm_state\":1,\"tips\":\"今日游戏时间已用完\"}}");
        assertEquals("receive_fcm_minors_limit", nextAction());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OutlineTipsDialog);
        TextView content = dialog.findViewById(ResourceUtils.getIdId("rsdk_common_outline_content", activity));
        assertEquals("今日游戏时间已用完", content.getText().toString());
    }
}
