package com.ck.module.track;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ck.module.track";
  public static final String BUILD_TYPE = "release";
  public static final String API_SERVICE_TIME = "https://gamesdk.sdk-vendor.example/sdk/v1/hybrid/servertime";
  public static final String DATA_COLLECT = "https://data-collect.sdk-vendor.example/v1/event-data/do";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.0.7";
}
