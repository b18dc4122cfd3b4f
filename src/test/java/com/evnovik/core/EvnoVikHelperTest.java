package com.evnovik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ck.framework.http.ParamSigner;
import com.ck.open.common.EncodeUtils;
import com.evnovik.core.bean.CommTrace;
import com.evnovik.core.bean.RoleTrace;
import com.evnovik.core.constant.entity.EventGameRole;
import com.evnovik.core.constant.entity.InitConfig;
import com.evnovik.core.util.CommonUtils;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;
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
public class EvnoVikHelperTest {
    private static final String OK = "{\"code\":200}";
    private final MockWebServer server = new MockWebServer();

    /** Inits the SDK against the local server and takes the startup device trace that init sends. */
    @Before
    public void init() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setBody(OK));
        InitConfig config = new InitConfig();
        config.setAppId("1001");
        config.setCchId("7");
        config.setAppkey("app-key");
        config.setUpLoadURL(server.url("/trace").toString());
        config.setStep(1);
        EvnoVikHelper.initEvent(RuntimeEnvironment.getApplication(), config);
        assertEquals("DeviceTrace", fields(next()).get("trackEvent"));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** The next upload, running the main looper (replies, 1 s retries) while waiting. */
    private RecordedRequest next() throws InterruptedException {
        long end = Clock.systemUTC().millis() + 10000;
        RecordedRequest request;
        while ((request = server.takeRequest(20, TimeUnit.MILLISECONDS)) == null && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertNotNull("no upload", request);
        return request;
    }

    private static HashMap<String, String> fields(RecordedRequest request) {
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        HashMap<String, String> fields = new HashMap<>();
        for (String name : form.queryParameterNames()) {
            fields.put(name, form.queryParameter(name));
        }
        return fields;
    }

    private static void reportRole(String roleId) {
        EventGameRole role = new EventGameRole();
        role.setServerId("s1");
        role.setRoleId(roleId);
        role.setRoleLevel("12");
        role.setRastarOpenid("open-1");
        role.setmStep(3);
        EvnoVikHelper.onEventGameRole(role);
    }

    @Test
    public void roleTraceIsSignedAndCarriesTheRoleMessage() throws Exception {
        server.enqueue(new MockResponse().setBody(OK));
        reportRole("r1");
        HashMap<String, String> fields = fields(next());

        assertEquals("RoleTrace", fields.get("trackEvent"));
        assertEquals("1001", fields.get("appid"));
        assertEquals("", fields.get("deviceNodeInfoStr"));
        assertEquals(ParamSigner.sign(fields, "app-key"), fields.get("sign"));
        RoleTrace.RoleEror role = RoleTrace.RoleEror.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(fields.get("roleInfoStr"))));
        assertEquals(3, role.getStep());
        assertEquals("r1", role.getCommonInfo().getRoleId());
        assertEquals("无", role.getCommonInfo().getServerName());
        assertEquals(CommTrace.CommonInfo.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(fields.get("commonInfoStr")))),
                role.getCommonInfo());
    }

    @Test
    public void replyWithoutCode200IsSentAgainAfterASecond() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":500}"));
        server.enqueue(new MockResponse().setBody(OK));
        reportRole("r1");
        String nonce = fields(next()).get("nonce");
        assertEquals(nonce, fields(next()).get("nonce"));
    }

    @Test
    public void failedUploadIsSentOnceMoreThenKeptForTheNextReport() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));
        server.enqueue(new MockResponse().setResponseCode(502));
        reportRole("r1");
        String nonce = fields(next()).get("nonce");
        assertEquals(nonce, fields(next()).get("nonce"));
        // lets the fallback's failure reach the main looper, where the trace is saved
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        server.enqueue(new MockResponse().setBody(OK));
        server.enqueue(new MockResponse().setBody(OK));
        reportRole("r2");
        String first = fields(next()).get("nonce");
        String second = fields(next()).get("nonce");
        assertTrue(nonce.equals(first) || nonce.equals(second));
    }
}
