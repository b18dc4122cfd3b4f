/*
 * Holds a mutable API key and secret as static fields, shared process-wide.
 */
package com.ck.module.account.model;

public class Config {

    public static String apiKey;
    public static String apiSecret;
}
