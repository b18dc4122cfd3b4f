/*
 * Stands in for the Umeng share SDK's SHARE_MEDIA: the platforms the project signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
