/*
 * Checks how LoginResponseParser fills AccountConfig, the static session, from a login reply and
 * how an init empties it again. A reply carries code, msg and data with access_token and uinfo,
 * where uinfo is JSON encrypted in URL-safe form with the app key. On success the parser stores
 * the decoded uid, uname and vname with the token and the raw uinfo, and hands the game a bundle
 * with token and uid. setUp stores the app key and clears the session first, because AccountConfig
 * is shared by every test.
 */
package com.ck.module.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.init.AppInitializer;
import com.ck.msdk.init.LoginResponseParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {
    private Context context;

    /** Records what the login reply hands the game. */
    static class Recorder extends RSCLoginCallback {
        Bundle success;
        String failure;

        @Override
        public void onSuccess(Bundle bundle) {
            success = bundle;
        }

        @Override
        public void onFail(String message) {
            failure = message;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppConfig.setAppKey(context, "app-key");
        AccountConfig.clear();
    }

    /**
     * Builds the reply envelope; msg is "success" for 200 and "refused" for any other code, which
     * lets the test tell the server's message apart from the parser's own.
     */
    private static String reply(int code, String accessToken, String uinfo) throws Exception {
        JSONObject data = new JSONObject().put("access_token", accessToken).put("uinfo", uinfo);
        return new JSONObject().put("code", code).put("msg", code == 200 ? "success" : "refused")
                .put("data", data).toString();
    }

    @Test
    public void loginReplyFillsTheSessionAndTheNextInitClearsIt() throws Exception {
        String uinfo = SecureStringUtils.encryptUrlSafe(
                "{\"uid\":\"42\",\"uname\":\"ck000042\",\"vname\":\"alice01\"}", "app-key");
        Recorder recorder = new Recorder();
        LoginResponseParser.handleLoginResponse(context, reply(200, "tok-42", uinfo), recorder);

        assertEquals("42", AccountConfig.uid);
        assertEquals("ck000042", AccountConfig.uname);
        assertEquals("alice01", AccountConfig.vname);
        assertEquals("tok-42", AccountConfig.token);
        // uInfo keeps the encrypted text as it was received, not the decoded JSON.
        assertEquals(uinfo, AccountConfig.uInfo);
        assertEquals("tok-42", recorder.success.getString("token"));
        assertEquals("42", recorder.success.getString("uid"));

        // The init callback does nothing: only the effect on the session is checked, and it is
        // already in place when init returns.
        AppInitializer.getInstance().init(context, new RSResultCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFail(String message) {
            }
        });
        assertEquals("", AccountConfig.uid);
        assertEquals("", AccountConfig.token);
        assertEquals("", AccountConfig.uInfo);
    }

    @Test
    public void refusedOrUnusableRepliesLeaveTheSessionEmpty() throws Exception {
        Recorder refused = new Recorder();
        LoginResponseParser.handleLoginResponse(context, reply(1001, "tok-42", ""), refused);
        // A refused code passes the server's msg straight to onFail.
        assertEquals("refused", refused.failure);

        String noUid = SecureStringUtils.encryptUrlSafe("{\"uid\":\"\",\"uname\":\"u\",\"vname\":\"v\"}", "app-key");
        Recorder empty = new Recorder();
        // An empty uid makes even a 200 reply unusable: the parser fails with its own text, never
        // calls onSuccess and stores no token.
        LoginResponseParser.handleLoginResponse(context, reply(200, "tok-42", noUid), empty);
        assertEquals("服务端返回登录数据异常！", empty.failure);
        assertNull(empty.success);
        assertEquals("", AccountConfig.token);
    }
}
