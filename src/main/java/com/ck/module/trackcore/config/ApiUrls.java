/*
 * Holds the fixed endpoints for event uploads and for fetching server time.
 */
package com.ck.module.trackcore.config;

public final class ApiUrls {

    public static final String reportUrl = "https://data-collect.sdk-vendor.example/v1/event-data/do";

    public static final String serverTimeUrl = "https://gamesdk.sdk-vendor.example/sdk/v1/hybrid/servertime";
}
