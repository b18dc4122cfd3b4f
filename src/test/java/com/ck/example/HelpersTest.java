/*
 * Checks the device and config helpers that a game reads through the CkSDK singleton against
 * values planted in Robolectric's shadows of the telephony and Wi-Fi services. The device test
 * plants the IMEI and the MAC before any helper is called, then expects the device id to be
 * derived from both of them.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ck.msdk.CkSDK;
import com.ck.msdk.model.bean.AppBean;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

/** The device and config helpers a game reads through CkSDK. */
public class HelpersTest extends GameTestBase {

    @Test
    public void theDeviceHelpersGiveTheImeiTheMacAndTheIdMadeOfThem() throws Exception {
        // The phone-state permission is granted before the IMEI is read, since the telephony
        // service requires it.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("a4:5e:60:12:34:56");
        shadowOf((WifiManager) game.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        CkSDK sdk = CkSDK.getInstance();
        assertEquals("860000000000001", sdk.getSdkIMEI(game));
        assertEquals("a45e60123456", sdk.getSdkMac(game));
        // The expected id is the MD5 of the IMEI followed by the MAC without colons,
        // "860000000000001a45e60123456", written as 32 lowercase hex digits. BigInteger(1, …)
        // keeps the digest positive, and %032x puts back any leading zeros that BigInteger would
        // drop.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("860000000000001a45e60123456".getBytes("UTF-8"))));
        assertEquals(md5, sdk.getSdkDev(game));
    }

    @Test
    public void theAppConfigIsTheGamesSdkConfig() {
        AppBean config = CkSDK.getInstance().getAppConfig(game);
        assertEquals("100", config.getCch_id());
        assertFalse(config.isDebug());
    }
}
