/*
 * One parsed reply envelope. BaseHttpCallback fills code, msg and data; callers read the same
 * values under body/content (data), message (msg) and statusCode (code).
 */
package com.ck.framework.http;

public class HttpResponse {
    public int code;
    public String msg;
    public String data;
    public int statusCode;
    public String message;
    public String body;
    public String content;
}
