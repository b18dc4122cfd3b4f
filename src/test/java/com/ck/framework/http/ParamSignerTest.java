/*
 * Pins down how ParamSigner signs request parameters by recomputing the signature with a local MD5
 * helper. The two-argument form sorts the keys, drops empty values, trims the rest, joins them as
 * key=value with & and appends the secret before hashing. The context form first adds app_id,
 * cch_id, md_id and a tm time stamp from AppConfig, then stores a sign computed the same way with
 * the app key.
 */
package com.ck.framework.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ck.framework.channel.AppConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParamSignerTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 makes BigInteger read the digest as positive, and %032x pads it back to 32 hex
        // digits so that leading zeros are kept.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsSortedNonEmptyTrimmedValuesWithTheKey() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("b", " 2 ");
        params.put("a", "1");
        params.put("empty", "");
        assertEquals(md5("a=1&b=2&secret"), ParamSigner.sign(params, "secret"));
    }

    @Test
    public void contextFormAddsTheAppsIdsAndSignsWithTheStoredKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.setAppId(context, "1001");
        AppConfig.setCchId(context, "100");
        AppConfig.setMdId(context, "7");
        AppConfig.setAppKey(context, "app-key");

        HashMap<String, String> params = new HashMap<>();
        params.put("uname", "player");
        ParamSigner.sign(context, params);

        assertEquals("1001", params.get("app_id"));
        assertEquals("100", params.get("cch_id"));
        assertEquals("7", params.get("md_id"));
        assertFalse(params.get("tm").isEmpty());
        // sign is removed before the recount, since it was not among the values that were signed.
        String sign = params.remove("sign");
        assertEquals(ParamSigner.sign(params, "app-key"), sign);
        // Every key getter gives the one app key, read back from the settings.
        assertEquals("app-key", AppConfig.getSignSecret(context.getApplicationContext()));
    }
}
