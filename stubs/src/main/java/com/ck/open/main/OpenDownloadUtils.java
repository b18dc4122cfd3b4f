/*
 * Stand-in for the bundle's downloader com.ck.open.main.OpenDownloadUtils: fetches a URL into a file
 * of the app's download folder on OkHttp, reporting start, progress, the file or the failure on the
 * main thread. pause stops a running download; the next download of the URL starts over.
 */
package com.ck.open.main;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OpenDownloadUtils {

    public interface OpenDownLoadCallBack {
        void onStart();

        /** current and total in bytes (total -1 when unknown), speed in bytes per second, percent 0-100. */
        void onLoading(long current, long total, long speed, float percent);

        void onSuccess(File file);

        void onFail(String message);
    }

    private static final long PROGRESS_INTERVAL_MS = 300;
    private static OpenDownloadUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Call> running = new HashMap<>();

    public static synchronized OpenDownloadUtils getInstance() {
        if (instance == null) {
            instance = new OpenDownloadUtils();
        }
        return instance;
    }

    public void download(Context context, String fileName, final String url, final OpenDownLoadCallBack callback) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File file = new File(dir, fileName);
        Call call = client.newCall(new Request.Builder().url(url).build());
        synchronized (running) {
            Call previous = running.put(url, call);
            if (previous != null) {
                previous.cancel();
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(url, call, callback, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        finish(url, call, callback, null, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    save(call, response, file, callback);
                    finish(url, call, callback, file, null);
                } catch (IOException e) {
                    file.delete();
                    finish(url, call, callback, null, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Stops the download of url, if one runs; its callback hears nothing more. */
    public void pause(String url) {
        synchronized (running) {
            Call call = running.remove(url);
            if (call != null) {
                call.cancel();
            }
        }
    }

    private void save(Call call, Response response, File file, final OpenDownLoadCallBack callback) throws IOException {
        final long total = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        long current = 0;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                current += count;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || current == total) {
                    lastReport = now;
                    final long done = current;
                    final long speed = done * 1000 / Math.max(1, now - start);
                    final float percent = total > 0 ? done * 100f / total : 0;
                    if (!call.isCanceled()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoading(done, total, speed, percent);
                            }
                        });
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    private void finish(String url, final Call call, final OpenDownLoadCallBack callback, final File file, final String error) {
        synchronized (running) {
            if (running.get(url) == call) {
                running.remove(url);
            }
        }
        if (call.isCanceled()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    callback.onSuccess(file);
                } else {
                    callback.onFail(error);
                }
            }
        });
    }
}
