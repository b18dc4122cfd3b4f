package com.ck.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, so runs of the test never clash over one.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stop() throws Exception {
        HttpClient.serverBase = "";
        server.shutdown();
    }

    private static HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", "player");
        return params;
    }

    @Test
    public void getAndPostHandOnTheEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"done\",\"data\":{\"a\":1}}"));
        RecordingCallback get = new RecordingCallback();
        HttpClient.get2(server.url("/get").toString(), params(), get);
        // await runs the main looper for up to ten seconds because the callback is delivered
        // there; the data object is handed on as its JSON text.
        assertEquals("ok {\"a\":1}", get.await(10000));
        assertEquals("{\"a\":1}", get.response.body);
        assertEquals("done", get.response.message);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("player", request.getRequestUrl().queryParameter("uname"));

        server.enqueue(new MockResponse().setBody("{\"code\":403,\"msg\":\"denied\",\"data\":\"\"}"));
        RecordingCallback post = new RecordingCallback();
        HttpClient.post2(server.url("/post").toString(), params(), post);
        assertEquals("fail 403 denied", post.await(10000));
        request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("uname=player"));
    }

    @Test
    public void missingKeyAndTransportFailureFail() throws Exception {
        // A 200 reply without a data key still counts as a failure, reported with code 1001
        // whatever its message says.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"done\"}"));
        RecordingCallback missing = new RecordingCallback();
        HttpClient.get2(server.url("/get").toString(), params(), missing);
        assertTrue(missing.await(10000).startsWith("fail 1001 "));

        String url = server.url("/gone").toString();
        // Shutting the server down before the call makes the connection fail, and the failure
        // message then holds the network-failure text rather than a code from a reply.
        server.shutdown();
        RecordingCallback down = new RecordingCallback();
        HttpClient.get2(url, params(), down);
        assertTrue(down.await(10000), down.await(10000).contains("网络请求失败:"));
    }

    @Test
    public void serverSettingSendsFixedHostsToIt() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":\"\"}"));
        // With serverBase set, a request to the init host keeps its path but goes to this server,
        // so /sdk/v1/init is the path that arrives.
        HttpClient.serverBase = server.url("/").toString();
        RecordingCallback init = new RecordingCallback();
        HttpClient.get2("https://gamesdk.example/sdk/v1/init", params(), init);
        assertEquals("ok ", init.await(10000));
        assertEquals("/sdk/v1/init", server.takeRequest().getRequestUrl().encodedPath());
        // resolve leaves this URL unchanged, so the redirect does not apply to every host.
        assertEquals("http://other.test/x", HttpClient.resolve("http://other.test/x"));
    }
}
