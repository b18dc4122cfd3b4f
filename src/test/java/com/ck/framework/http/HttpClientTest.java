package com.ck.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Clock;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final MockWebServer server = new MockWebServer();

    /** Records what BaseHttpCallback hands on. */
    static class Recorder extends BaseHttpCallback {
        String result;

        @Override
        public void handleFailure(int code, String message) {
            result = "fail " + code + " " + message;
        }

        @Override
        public void onDataReceived(HttpResponse response) {
            result = "ok " + response.body + " " + response.message;
        }
    }

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        HttpClient.serverBase = "";
        server.shutdown();
    }

    private static String await(Recorder recorder) {
        long end = Clock.systemUTC().millis() + 10000;
        while (recorder.result == null && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return recorder.result;
    }

    private static HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", "player");
        return params;
    }

    @Test
    public void getAndPostHandOnTheEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"done\",\"data\":{\"a\":1}}"));
        Recorder get = new Recorder();
        HttpClient.get2(server.url("/get").toString(), params(), get);
        assertEquals("ok {\"a\":1} done", await(get));
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("player", request.getRequestUrl().queryParameter("uname"));

        server.enqueue(new MockResponse().setBody("{\"code\":403,\"msg\":\"denied\",\"data\":\"\"}"));
        Recorder post = new Recorder();
        HttpClient.post2(server.url("/post").toString(), params(), post);
        assertEquals("fail 403 denied", await(post));
        request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("uname=player"));
    }

    @Test
    public void missingKeyAndTransportFailureFail() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"done\"}"));
        Recorder missing = new Recorder();
        HttpClient.get2(server.url("/get").toString(), params(), missing);
        assertTrue(await(missing).startsWith("fail 1001 "));

        String url = server.url("/gone").toString();
        server.shutdown();
        Recorder down = new Recorder();
        HttpClient.get2(url, params(), down);
        assertTrue(await(down), await(down).contains("网络请求失败:"));
    }

    @Test
    public void serverSettingSendsFixedHostsToIt() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"\"}"));
        HttpClient.serverBase = server.url("/").toString();
        Recorder init = new Recorder();
        HttpClient.get2("https://gamesdk.example/sdk/v1/init", params(), init);
        assertEquals("ok  ", await(init));
        assertEquals("/sdk/v1/init", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("http://other.test/x", HttpClient.resolve("http://other.test/x"));
    }
}
