/*
 * Tests the order polling in OrderPayHelper against a MockWebServer set as HttpClient.serverBase.
 * Each test saves an order and starts a query. It then uses runUntil, which moves the main
 * looper's clock a second per pass, so the helper's delayed requests run quickly. The server's
 * queued answers decide whether the order counts as paid. A paid answer, or one unpaid answer to a
 * login-time check, must remove the stored order, which loadOrders then reports as null.
 */
package com.ck.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ck.framework.http.HttpClient;
import com.ck.sdk.payinfo.PayInfoBean;

import java.net.InetAddress;
import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderPayHelperTest {
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test instance from the application context.
     */
    private final OrderPayHelper helper = OrderPayHelper.getInstance(context);

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Request paths are resolved against this base, so the helper talks to the local server;
        // stop resets it for the other tests.
        HttpClient.serverBase = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        HttpClient.serverBase = "";
        server.shutdown();
    }

    /** The order query's answer: notify_state 1 is paid. */
    private static MockResponse query(int notifyState) {
        // Only notify_state varies; the amount and subject fields are fixed.
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"trans_info\":{\"notify_state\":"
                + notifyState + ",\"amt\":\"6\",\"app_subject_id\":\"7\",\"app_subject\":\"gems\"}}}");
    }

    private static PayInfoBean order(String orderNo) {
        PayInfoBean order = new PayInfoBean();
        order.setOrderNo(orderNo);
        order.setMoney("6");
        return order;
    }

    /** Runs the main looper a second of clock at a time until done, for up to ten real seconds. */
    private static void runUntil(Callable<Boolean> done) throws Exception {
        long end = Clock.systemUTC().millis() + 10000;
        // Each pass moves the virtual clock a second, so retry delays pass at once, and sleeps 5
        // ms so the HTTP thread can deliver. After ten real seconds it returns without failing,
        // leaving the caller's next assertion to report it.
        while (!done.call() && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
    }

    @Test
    public void pendingOrderIsPolledUntilTheQuerySaysPaid() throws Exception {
        server.enqueue(query(0));
        server.enqueue(query(1));
        helper.saveOrder(context, order("ST1"));
        // Passing true keeps polling until paid; at login, false is passed and a single query is
        // made.
        helper.startQuery(order("ST1"), true);

        // The first answer is unpaid (notify_state 0), so a second query must follow; this waits
        // until both reached the server.
        runUntil(() -> server.getRequestCount() == 2);
        assertEquals("/api/SdkQueryOrder/query/", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("ST1", server.takeRequest().getRequestUrl().queryParameter("order_no"));
        runUntil(() -> helper.loadOrders(context) == null);
        assertNull(helper.loadOrders(context));
        // Five more minutes of looper time with no third request shows that polling stopped once
        // the order was paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anEmptyQueryAnswerIsAskedAgainUntilPaid() throws Exception {
        // Here data is an empty string with no trans_info; the helper asks again, and the second
        // answer marks the order paid.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"\"}"));
        server.enqueue(query(1));
        helper.saveOrder(context, order("ST3"));
        helper.startQuery(order("ST3"), true);

        runUntil(() -> helper.loadOrders(context) == null);
        assertNull(helper.loadOrders(context));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void unpaidOrderFoundAtLoginIsQueriedOnceAndDropped() throws Exception {
        server.enqueue(query(0));
        helper.saveOrder(context, order("ST2"));
        // With false, the unpaid answer still drops the order, so the server sees exactly one
        // request.
        helper.startQueries(helper.loadOrders(context), false);

        runUntil(() -> helper.loadOrders(context) == null);
        assertNull(helper.loadOrders(context));
        assertEquals(1, server.getRequestCount());
    }
}
