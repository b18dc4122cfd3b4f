/*
 * Checks GameApi.requestInit against a local server. The init request goes to /sdk/v1/init, and
 * its query carries the app config values set in start, a device id, an app version code and a
 * sign. The test recomputes the sign with ParamSigner from every other parameter and the app key.
 * A reply with a code other than 200 reaches the callback as "fail", the code and the message.
 */
package com.ck.msdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.http.RecordingCallback;

import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameApiTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HttpClient.serverBase = server.url("/").toString();
        context = RuntimeEnvironment.getApplication();
        AppConfig.setAppId(context, "1001");
        AppConfig.setCchId(context, "100");
        AppConfig.setMdId(context, "1");
        AppConfig.setAppKey(context, "app-key");
        AppConfig.setSdkVersion(context, "3.0.0");
    }

    @After
    public void stop() throws Exception {
        HttpClient.serverBase = "";
        server.shutdown();
    }

    @Test
    public void initSendsTheSignedDeviceAndVersionFields() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"success\",\"data\":{\"is_test_device\":0}}"));
        RecordingCallback recorder = new RecordingCallback();
        GameApi.requestInit(context, recorder);
        // The recorder gives "ok" followed by the reply's data object.
        assertEquals("ok {\"is_test_device\":0}", recorder.await(10000));

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/sdk/v1/init", url.encodedPath());
        HashMap<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        assertEquals("3.0.0", params.get("sdk_ver"));
        assertEquals("1001", params.get("app_id"));
        // Only the device id's length is checked: 32 characters.
        assertEquals(32, params.get("device_id").length());
        assertFalse(params.get("app_vercode").isEmpty());
        // sign is taken out first because it is computed over the other parameters, not over
        // itself.
        String sign = params.remove("sign");
        assertEquals(ParamSigner.sign(params, "app-key"), sign);
    }

    @Test
    public void initErrorCodeReachesTheCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1002,\"msg\":\"app not found\",\"data\":\"\"}"));
        RecordingCallback recorder = new RecordingCallback();
        GameApi.requestInit(context, recorder);
        // Code 1002 and the message are joined after "fail".
        assertEquals("fail 1002 app not found", recorder.await(10000));
    }
}
