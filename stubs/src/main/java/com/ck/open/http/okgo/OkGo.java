/*
 * Stand-in for OkGo 2.x's OkGo entry point (relocated under com.ck.open.http.okgo): HEAD requests
 * on one shared OkHttpClient.
 */
package com.ck.open.http.okgo;

import com.ck.open.http.okgo.request.HeadRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static HeadRequest head(String url) {
        return new HeadRequest(url);
    }
}
