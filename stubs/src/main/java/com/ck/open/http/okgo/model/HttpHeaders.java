/*
 * Stand-in for OkGo 2.x's HttpHeaders (relocated under com.ck.open.http.okgo): the headers of one
 * request, in the order they were put.
 */
package com.ck.open.http.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
