/*
 * Checks that SecureStringUtils gives back text containing non-ASCII characters and +, / and =
 * through both its plain and URL-safe forms under one key, that the URL-safe output holds none of
 * +, / or =, and that decrypting with another key does not give the text back.
 */
package com.ck.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureStringUtilsTest {

    @Test
    public void roundTripsAndRefusesAnotherKey() {
        String text = "{\"uname\":\"玩家01\",\"pwd\":\"a+b/c=\"}";
        String plain = SecureStringUtils.encrypt(text, "app-key");
        assertEquals(text, SecureStringUtils.decrypt(plain, "app-key"));

        String urlSafe = SecureStringUtils.encryptUrlSafe(text, "app-key");
        assertFalse(urlSafe.matches(".*[+/=].*"));
        assertEquals(text, SecureStringUtils.decryptUrlSafe(urlSafe, "app-key"));

        assertNotEquals(text, SecureStringUtils.decrypt(plain, "other-key"));
    }
}
