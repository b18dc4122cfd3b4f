/*
 * Stand-in for OkGo 2.x's HttpParams (relocated under com.ck.open.http.okgo): the URL parameters of
 * one request, in the order they were put.
 */
package com.ck.open.http.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
