/*
 * Banner, icon and splash images that AppInitializer fetches ahead of use when set.
 */
package com.ck.framework.config;

public class ImageUrls {

    public static String bannerUrl = "", iconUrl = "", splashUrl = "";
}
