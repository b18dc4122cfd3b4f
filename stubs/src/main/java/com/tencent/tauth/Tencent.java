/*
 * Stands in for the QQ SDK's Tencent: the app's privacy consent before QQ sign-in. The stand-in
 * QQ sign-in (UMShareAPI) collects no device data, so the flag is accepted and not kept.
 */
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
