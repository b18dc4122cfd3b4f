package com.ck.framework.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Clock;

/** Records what BaseHttpCallback hands on: "ok <data>" with the envelope, or "fail <code> <msg>". */
public class RecordingCallback extends BaseHttpCallback {
    public String result;
    public HttpResponse response;

    @Override
    public void handleFailure(int code, String message) {
        result = "fail " + code + " " + message;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        this.response = response;
        result = "ok " + response.data;
    }

    /** Runs the main looper until a result came or the time is up; returns the result or null. */
    public String await(long millis) {
        long end = Clock.systemUTC().millis() + millis;
        while (result == null && Clock.systemUTC().millis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }
}
