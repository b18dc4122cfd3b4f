/*
 * Stand-in for the bundle's HTTP facade com.ck.open.main.OpenHttpUtils: GET with the params in the
 * query string and POST with them as a form body, on OkHttp, results delivered on the main thread.
 */
package com.ck.open.main;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OpenHttpUtils {

    /** Gets the body of a 2xx reply, or the HTTP status and message (code 0 when no reply came). */
    public interface OpenCallBack {
        void onSuccess(String response);

        void onFail(int code, String msg);
    }

    private static final String TAG = "OpenHttpUtils";
    private static OpenHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debug;

    public static synchronized OpenHttpUtils getInstance() {
        if (instance == null) {
            instance = new OpenHttpUtils();
        }
        return instance;
    }

    public void init(Application application) {
        debug = false;
    }

    /** Like init, and logs every request and reply status to logcat. */
    public void initDebug(Application application) {
        debug = true;
    }

    public void get(String url, HashMap<String, String> params, HashMap<String, String> headers, OpenCallBack callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(newRequest(headers).url(urlBuilder.build()).build(), callback);
    }

    public void post(String url, HashMap<String, String> params, HashMap<String, String> headers, OpenCallBack callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(newRequest(headers).url(url).post(body.build()).build(), callback);
    }

    private Request.Builder newRequest(HashMap<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private void send(final Request request, final OpenCallBack callback) {
        if (debug) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (debug) {
                    Log.d(TAG, request.url() + " failed: " + e);
                }
                deliver(callback, false, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (debug) {
                    Log.d(TAG, request.url() + " -> " + response.code());
                }
                try {
                    if (response.isSuccessful()) {
                        deliver(callback, true, response.code(), response.body().string());
                    } else {
                        deliver(callback, false, response.code(), response.message());
                    }
                } catch (IOException e) {
                    deliver(callback, false, 0, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final OpenCallBack callback, final boolean success, final int code, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(text);
                } else {
                    callback.onFail(code, text);
                }
            }
        });
    }
}
