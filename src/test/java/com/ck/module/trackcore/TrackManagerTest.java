/*
 * Runs the tracking helper end to end. Each test first activates through initActive, which fetches
 * server time and then posts the active event, and then triggers one event and reads what the
 * collector got. next pumps the main looper in 100 ms steps while waiting for a request, form
 * splits the url-encoded body, and slot Base64-decodes a named field for the protobuf parsers. The
 * answers queued on the server choose the path: 200, an HTTP error, code 11000 or code 500. The
 * tests check resends, giving up and records kept for the next activation.
 */
package com.ck.module.trackcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ck.framework.http.HttpClient;
import com.ck.module.trackcore.bean.Comm;
import com.ck.module.trackcore.bean.DeviceActive;
import com.ck.module.trackcore.bean.RoleOuterClass;
import com.ck.module.trackcore.bean.RoleParams;
import com.ck.module.trackcore.bean.SdkRunErrOuterClass;
import com.ck.module.trackcore.config.PrefStore;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.time.Clock;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tracking events reach a local collector (the SDK's server setting points the fixed hosts at
 * it), which decodes the envelope's Base64 protobuf slots the way the real collector would.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackManagerTest {
    /**
     * Body the client treats as accepted.
     */
    private static final String OK = "{\"code\":200}";
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HttpClient.serverBase = server.url("/").toString();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        HttpClient.serverBase = "";
        server.shutdown();
    }

    private RecordedRequest next() throws InterruptedException {
        // Waits up to ten seconds.
        return next(10000);
    }

    /** Lets the main looper (and its clock) run until the collector has a request, or the time is up. */
    private RecordedRequest next(long millis) throws InterruptedException {
        long end = Clock.systemUTC().millis() + millis;
        while (Clock.systemUTC().millis() < end) {
            // Advancing the virtual clock makes delayed sends, such as the resend a second after
            // code 11000, fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Returns null after 20 ms with nothing queued; when the deadline passes the method
            // returns null, which tests use to prove nothing more was sent.
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            // The limit of 2 keeps any '=' inside the value; "sdkDotInfoStr=" splits to a key and
            // an empty value, and a pair with no '=' also maps to "".
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }

    private static byte[] slot(Map<String, String> form, String name) {
        // A field missing from the form gives null here, and decode then throws.
        return Base64.getDecoder().decode(form.get(name));
    }

    /** initActive: server time, then the activation event, whose form is returned. */
    private Map<String, String> activate() throws Exception {
        // The data field is itself a JSON string holding service_time_ms, hence the doubled
        // escapes.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"{\\\"service_time_ms\\\":1700000000000}\"}"));
        server.enqueue(new MockResponse().setBody(OK));
        // App id 1001, cch id 100 and md id 7 reappear as numbers in the BasicInfo checks below.
        ChuKaiTrackHelper.initActive(context, "1001", "100", "7", "app-key", true);
        // The server time request must come before the active event.
        assertEquals("/sdk/v1/hybrid/servertime", next().getRequestUrl().encodedPath());
        RecordedRequest active = next();
        assertEquals("/v1/event-data/do", active.getRequestUrl().encodedPath());
        Map<String, String> form = form(active);
        assertEquals("active", form.get("trackEvent"));
        return form;
    }

    @Test
    public void activationCarriesTheDevicesOaid() throws Exception {
        // The OAID stored before activation is the one the activation's device slot must carry.
        PrefStore.setDeviceOaid(context, "oaid-7f3a");
        Map<String, String> active = activate();
        assertEquals("oaid-7f3a", DeviceActive.DeviceActiveV15.parseFrom(slot(active, "deviceActiveInfoStr")).getOaid());
    }

    private static RoleParams role() {
        return new RoleParams().setRoleId("r-42").setRoleName("Hero").setRoleLevel("12").setServerId("s1")
                .setServerName("Server 1").setVip("3").setPartyName("Guild").setCreateTime(1700000000000L)
                .setRealServerId("s1").setRealServerName("Server 1");
    }

    @Test
    public void roleEventReachesTheCollectorAsProtobuf() throws Exception {
        activate();
        server.enqueue(new MockResponse().setBody(OK));
        // The uid "10086" arrives as the number 10086 in the role message, as do the level "12"
        // and vip "3".
        ChuKaiTrackHelper.onEventGameRole(role(), "10086", ChuKaiEventType.ROLE_CREATE);

        RecordedRequest request = next();
        assertEquals("1.5", request.getHeader("X-RData-Ver"));
        Map<String, String> form = form(request);
        assertEquals("role", form.get("trackEvent"));
        // A slot this event does not use is still sent, as an empty value.
        assertEquals("", form.get("sdkDotInfoStr"));
        Comm.BasicInfo basic = Comm.BasicInfo.parseFrom(slot(form, "basicInfoStr"));
        assertEquals(1001, basic.getAppId());
        assertEquals(100, basic.getCchId());
        assertEquals(7, basic.getMdId());
        RoleOuterClass.Role role = RoleOuterClass.Role.parseFrom(slot(form, "roleInfoStr"));
        assertEquals(RoleOuterClass.RoleAction.ROLE_CREATE, role.getAction());
        assertEquals(10086, role.getUid());
        assertEquals("r-42", role.getRoleId());
        assertEquals("Hero", role.getRoleName());
        assertEquals(12, role.getRoleLevel());
        assertEquals(3, role.getVipLevel());
        assertEquals(1700000000000L, role.getCreateTime());
        // The role message embeds the same BasicInfo as the envelope's basicInfoStr.
        assertEquals(basic, role.getBasic());
    }

    @Test
    public void failedRoleUploadIsSentAgainOnTheFallback() throws Exception {
        activate();
        // The first post gets a 503; the next answer serves the fallback resend, whose role slot
        // must be byte-for-byte the first one.
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody(OK));
        ChuKaiTrackHelper.onEventGameRole(role(), "10086", ChuKaiEventType.ENTER_GAME);

        String first = form(next()).get("roleInfoStr");
        RecordedRequest fallback = next();
        assertNotNull(fallback);
        assertEquals(first, form(fallback).get("roleInfoStr"));
        assertEquals(RoleOuterClass.RoleAction.ENTER_GAME, RoleOuterClass.Role.parseFrom(Base64.getDecoder().decode(first)).getAction());
    }

    @Test
    public void code11000MakesTheEventGoAgain() throws Exception {
        activate();
        // Three answers: 11000 for the role post, then OK for the device info and for the role
        // resend.
        server.enqueue(new MockResponse().setBody("{\"code\":11000}"));
        server.enqueue(new MockResponse().setBody(OK));
        server.enqueue(new MockResponse().setBody(OK));
        ChuKaiTrackHelper.onEventGameRole(role(), "10086", ChuKaiEventType.ROLE_UPDATE);

        assertEquals("role", form(next()).get("trackEvent"));
        // the cached device info goes first, then the role event once more after a second
        assertEquals("cacheDeviceInfo", form(next()).get("trackEvent"));
        assertEquals("role", form(next()).get("trackEvent"));
    }

    @Test
    public void refusedDeviceReportIsSentOnceMoreAndThenGivenUp() throws Exception {
        activate();
        // After the first refusal the device report goes once more; after the second nothing
        // follows, and next(1000) returning null proves there is no third.
        server.enqueue(new MockResponse().setBody("{\"code\":500}"));
        server.enqueue(new MockResponse().setBody("{\"code\":500}"));
        ChuKaiTrackHelper.onEventInitDevice(context);

        assertEquals("cacheDeviceInfo", form(next()).get("trackEvent"));
        assertEquals("cacheDeviceInfo", form(next()).get("trackEvent"));
        assertNull(next(1000));
    }

    @Test
    public void runErrorThatFailsTwiceIsKeptAndSentAtTheNextActivation() throws Exception {
        activate();
        // Two HTTP 500 answers; after the second failure the record is kept instead of being sent
        // again.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        ChuKaiTrackHelper.onEventRunError("login", "timeout");
        next();
        next();
        assertNull(next(1000));

        // the next activation sends the kept record besides its own events; taken, it is dropped
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"{\\\"service_time_ms\\\":1700000000000}\"}"));
        server.enqueue(new MockResponse().setBody(OK));
        server.enqueue(new MockResponse().setBody(OK));
        ChuKaiTrackHelper.initActive(context, "1001", "100", "7", "app-key", true);
        next();
        Map<String, String> a = form(next());
        Map<String, String> b = form(next());
        // Picks whichever of the two posts carries the sdkRunError event.
        Map<String, String> resent = "sdkRunError".equals(a.get("trackEvent")) ? a : b;
        assertEquals("sdkRunError", resent.get("trackEvent"));
        SdkRunErrOuterClass.SdkRunErr err = SdkRunErrOuterClass.SdkRunErr.parseFrom(slot(resent, "sdkRunErrInfoStr"));
        assertEquals("login", err.getAction());
        assertEquals("timeout", err.getErrMsg());
        // nothing more is sent, and meanwhile the answers are handled, the resent record dropped
        assertNull(next(1000));

        // A third activation sends only its active event, showing the kept record was dropped once
        // delivered.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":\"{\\\"service_time_ms\\\":1700000000000}\"}"));
        server.enqueue(new MockResponse().setBody(OK));
        ChuKaiTrackHelper.initActive(context, "1001", "100", "7", "app-key", true);
        next();
        assertEquals("active", form(next()).get("trackEvent"));
        assertNull(next(1000));
    }
}
