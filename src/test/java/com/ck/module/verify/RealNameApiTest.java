/*
 * Checks that RealNameApi.verifyIdentity first asks the token URL for a device token, then posts
 * the verification to the bind URL carrying that token and the user's access token. The URLs, app
 * key and access token are set statically before each test, and AccountConfig is cleared after.
 * RecordingCallback turns the async result into a string, "ok" followed by the data; these tests
 * expect null when no result arrives within the wait.
 */
package com.ck.module.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.RecordingCallback;
import com.ck.module.account2.AccountConfig;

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

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ServerConfig.tokenUrl = server.url("/api/user/token").toString();
        ServerConfig.bindIdUrl = server.url("/api/user/bind_id").toString();
        context = RuntimeEnvironment.getApplication();
        AppConfig.setAppKey(context, "app-key");
        // The access_token field of the verification comes from this value.
        AccountConfig.token = "access-1";
    }

    @After
    public void stop() throws Exception {
        AccountConfig.clear();
        server.shutdown();
    }

    @Test
    public void deviceTokenIsSentWithTheVerification() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"token\":\"dev-7\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"verified\",\"data\":{\"id_confirm\":\"1\"}}"));
        RecordingCallback recorder = new RecordingCallback();
        RealNameApi.verifyIdentity(context, "alice01", "Alice", "110101199001011234", "2", "13800000000", "123456", recorder);
        // "ok" followed by the data object of the second reply.
        assertEquals("ok {\"id_confirm\":\"1\"}", recorder.await(10000));

        HttpUrl tokenUrl = server.takeRequest().getRequestUrl();
        // The first request is the token fetch, which carries os=android.
        assertEquals("android", tokenUrl.queryParameter("os"));
        RecordedRequest verify = server.takeRequest();
        assertEquals("/api/user/bind_id", verify.getRequestUrl().encodedPath());
        String body = verify.getBody().readUtf8();
        // The body is form-encoded, so each field appears as name=value; contains checks each one
        // regardless of field order.
        for (String field : new String[] {"token=dev-7", "access_token=access-1", "verify_type=2",
                "mobile=13800000000", "vcode=123456"}) {
            assertEquals(field, true, body.contains(field));
        }
    }

    @Test
    public void replyWithoutTokenStopsTheChain() throws Exception {
        // Here data is an empty string, so there is no token and no verification request should
        // follow.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"\"}"));
        RecordingCallback recorder = new RecordingCallback();
        RealNameApi.verifyIdentity(context, "alice01", "Alice", "110101199001011234", "3", "", "", recorder);
        server.takeRequest();
        // No callback within 1.5 s, no second request within 0.5 s, and only the token request in
        // all.
        assertNull(recorder.await(1500));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertEquals(1, server.getRequestCount());
    }
}
