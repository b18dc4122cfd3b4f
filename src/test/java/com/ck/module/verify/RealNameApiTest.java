package com.ck.module.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account2.AccountConfig;

import java.time.Clock;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealNameApiTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;

    /** Records what reaches the caller's callback. */
    static class Recorder extends BaseHttpCallback {
        String result;

        @Override
        public void handleFailure(int code, String message) {
            result = "fail " + code + " " + message;
        }

        @Override
        public void onDataReceived(HttpResponse response) {
            result = "ok " + response.data;
        }
    }

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ServerConfig.ckConfigH = server.url("/api/user/token").toString();
        ServerConfig.bindIdUrl = server.url("/api/user/bind_id").toString();
        context = RuntimeEnvironment.getApplication();
        AppConfig.setAppKey(context, "app-key");
        AccountConfig.token = "access-1";
    }

    @After
    public void stop() throws Exception {
        AccountConfig.clear();
        server.shutdown();
    }

    /** Runs the main looper until the recorder has a result or the time is up. */
    private static String await(Recorder recorder, long millis) {
        long end = Clock.systemUTC().millis() + millis;
        while (recorder.result == null && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return recorder.result;
    }

    @Test
    public void deviceTokenIsSentWithTheVerification() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"token\":\"dev-7\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"verified\",\"data\":{\"id_confirm\":\"1\"}}"));
        Recorder recorder = new Recorder();
        RealNameApi.verifyIdentity(context, "alice01", "Alice", "110101199001011234", "2", "13800000000", "123456", recorder);
        assertEquals("ok {\"id_confirm\":\"1\"}", await(recorder, 10000));

        HttpUrl tokenUrl = server.takeRequest().getRequestUrl();
        assertEquals("android", tokenUrl.queryParameter("os"));
        RecordedRequest verify = server.takeRequest();
        assertEquals("/api/user/bind_id", verify.getRequestUrl().encodedPath());
        String body = verify.getBody().readUtf8();
        for (String field : new String[] {"token=dev-7", "access_token=access-1", "verify_type=2",
                "mobile=13800000000", "vcode=123456"}) {
            assertEquals(field, true, body.contains(field));
        }
    }

    @Test
    public void replyWithoutTokenStopsTheChain() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"\"}"));
        Recorder recorder = new Recorder();
        RealNameApi.verifyIdentity(context, "alice01", "Alice", "110101199001011234", "3", "", "", recorder);
        server.takeRequest();
        assertNull(await(recorder, 1500));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertEquals(1, server.getRequestCount());
    }
}
