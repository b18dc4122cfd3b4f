/*
 * Keeps one WebSocket connection with state tracking and timed reconnects. connect() clears the
 * user-close flag and calls tryConnect, which opens the socket through openSocket; SocketListener2
 * then sets state 1 on open or calls scheduleReconnect on failure. A scheduled ReconnectTask
 * fetches a fresh token, ConnectCallback rebuilds url from it and calls tryConnect again, up to
 * the retry limit. Socket, client, callback, state and flags are static, shared with the helper
 * classes. State is -1 when closed, 0 while opening, 1 when open and 2 while a reconnect is
 * pending.
 */
package com.ck.module.online;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.TimeUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.module.online.data.TokenRequest;
import com.ck.open.common.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WebSocketManager implements SocketSession {
    public static volatile WebSocketManager instance;
    /**
     * Backoff delays in milliseconds that scheduleReconnect picks from retryCount: 10 s, 20 s and
     * 30 s.
     */
    private static final long RETRY_DELAY_1 = 10000L;
    private static final long RETRY_DELAY_2 = 20000L;
    private static final long RETRY_DELAY_3 = 30000L;
    Context context;

    String url;
    private long pendingTime = 0;
    private long startTime = 0;
    private int retryCount = 0;
    /**
     * Main-thread handler for reconnect posts, also used by SocketListener2 to move callbacks onto
     * the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private Runnable reconnectTask = new ReconnectTask(this);
    private Lock lock;
    /**
     * Shared receiver of socket events; SocketListener2 and the task classes read it directly.
     */
    static SocketCallback callback;
    private static OkHttpClient client;
    static WebSocket socket;
    private WebSocketListener socketListener = new SocketListener2(this);
    private long retryDelay = 0L;

    /**
     * Read and written through the synchronized getState and setState, and read directly by
     * sendMessage and closeSocket.
     */
    private static int state = -1;
    private static boolean autoReconnect;
    private static boolean closedByUser;
    private static Request request;

    private WebSocketManager(SocketBuilder config) {
        this.context = config.context;
        this.url = config.url;
        client = config.httpClient;
        autoReconnect = config.reconnect;
        this.lock = new ReentrantLock();
    }

    /**
     * Double-checked lazy singleton; config is read only on the first call, so later configs
     * change neither client nor autoReconnect (SocketBuilder.build sets each new url).
     */
    public static WebSocketManager getInstance(SocketBuilder config) {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * Fixed fields plus the token are always sent, optional ones only when non-empty; sign is
     * computed over all of them with the app key and added afterwards, so it is not part of its
     * own input.
     */
    String buildConnectUrl(Context context, String token) {
        HashMap params = new HashMap();
        params.put("cch_id", AppConfig.getChannelId(context));
        params.put("app_id", AppConfig.getAppId(context));
        params.put("md_id", AppConfig.getMediaId(context));
        params.put("action", "connect");
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("game_ver", AppUtils.getAppVersionName(context));
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("os", "android");
        params.put("server_id", AppConfig.getServerId(context));
        params.put("role_id", AppConfig.getRoleId(context));
        params.put("role_level", AppConfig.getRoleLevel(context));
        params.put("tm", "" + TimeUtils.getServerTime());
        params.put("version", "2.0");
        params.put("role_name", AppConfig.getRoleName(context));
        params.put("server_name", AppConfig.getServerName(context));
        params.put("token", token);
        if (!TextUtils.isEmpty(AccountConfig.token)) {
            params.put("access_token", AccountConfig.token);
        }
        // 账号中心未提供时退回本地保存的 access_token
        if (TextUtils.isEmpty(AccountConfig.token) && !TextUtils.isEmpty(AppConfig.getAccessToken(context))) {
            params.put("access_token", AppConfig.getAccessToken(context));
        }
        if (!TextUtils.isEmpty(AppConfig.getOaid(context))) {
            params.put("oaid", AppConfig.getOaid(context));
        }
        if (!TextUtils.isEmpty(AccountConfig.bindInfo)) {
            params.put("bind_info", AccountConfig.bindInfo);
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getInstance().getAndroidId(context))) {
            params.put("android_id", DeviceIdentifier.getInstance().getAndroidId(context));
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getInstance().getImei(context))) {
            params.put("imei", DeviceIdentifier.getInstance().getImei(context));
        }
        String sign = ParamSigner.sign(params, AppConfig.getAppKey(context));
        params.put("sign", sign);
        String requestUrl = ParamSigner.buildUrl(ServerConfig.wsConnectUrl, params);
        return requestUrl;
    }

    /**
     * Each call requests one token and hands ConnectCallback retryCount - 1, which it passes back
     * on failure; starting from 5 gives at most five requests before the count reaches 0.
     */
    void fetchToken(Context context, int retryCount) {
        if (retryCount <= 0)
            return;
        TokenRequest.fetch(context, new ConnectCallback(this, context, retryCount - 1));
    }

    /**
     * No context or no active network counts as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null ? networkInfo.isAvailable() : false;
        } else {
            return false;
        }
    }

    /**
     * Sends only while a socket exists and state is 1; other states or message types return false,
     * so callers know nothing was queued.
     */
    private boolean sendMessage(Object message) {
        if (socket != null && state == 1) {
            if (message instanceof String) {
                return socket.send((String) message);
            } else if (message instanceof ByteString) {
                return socket.send((ByteString) message);
            }
        }
        return false;
    }

    /**
     * Offline starts the backoff instead of trying; state 0 or 1 means a socket is already opening
     * or open, so no second one is started.
     */
    final synchronized void tryConnect() {
        if (!isNetworkAvailable(context)) {
            setState(-1);
            scheduleReconnect();
            return;
        }
        int state = this.getState();
        if (state == 0 || state == 1)
            return;
        setState(0);
        openSocket();
    }

    final void resetReconnect() {
        cancelReconnect();
    }

    /**
     * Resets the backoff even when already closed; a socket that refuses to close is reported to
     * the callback directly as code 1001.
     */
    private void closeSocket() {
        cancelReconnect();
        retryCount = 0;
        retryDelay = 0;
        if (state == -1) return;
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        if (socket != null) {
            boolean success = this.socket.close(1000, "normal close");
            if (!success && callback != null) {
                callback.onClose(1001, "abnormal close");
            }
            socket = null;
        }
        setState(-1);
    }

    /**
     * Stops when auto reconnect is off, the user closed the socket, or 600 retries are used.
     * Example: retries 0 to 9 wait 10 s, 10 to 199 wait 20 s, 200 to 599 wait 30 s, about 4.4
     * hours in all.
     */
    final synchronized void scheduleReconnect() {
        if (!autoReconnect | closedByUser) return;
        if (retryCount >= 600) return;
        setState(2);
        if (retryCount < 10) {
            retryDelay = RETRY_DELAY_1;
        } else if (retryCount < 200) {
            retryDelay = RETRY_DELAY_2;
        } else if (retryCount < 600) {
            retryDelay = RETRY_DELAY_3;
        }
        handler.postDelayed(reconnectTask, retryDelay);
        retryCount++;
    }

    private void cancelReconnect() {
        handler.removeCallbacks(reconnectTask);
    }

    @Override
    public WebSocket getSocket() {
        return socket;
    }

    @Override
    public synchronized void setState(int state) {
        this.state = state;
        if (state == 1) {
            retryCount = 0;
        }
    }

    public void setCallback(SocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean sendBytes(ByteString bytes) {
        return sendMessage(bytes);
    }

    @Override
    public boolean sendText(String text) {
        return sendMessage(text);
    }

    @Override
    public void connect() {
        // Clearing closedByUser lets scheduleReconnect work again after a user close.
        closedByUser = false;
        tryConnect();
    }

    @Override
    public void close() {
        // Set before closeSocket so a failure arriving during shutdown schedules no reconnect.
        closedByUser = true;
        closeSocket();
    }

    @Override
    public synchronized boolean isConnected() {
        return state == 1;
    }

    @Override
    public synchronized int getState() {
        return state;
    }

    /**
     * Creates a default client if none was configured, then cancels in-flight calls so only one
     * handshake runs; the socket itself arrives later through SocketListener2.onOpen. If the
     * thread is interrupted while waiting for the lock, nothing is opened.
     */
    public synchronized void openSocket() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build();
        }
        request = new Request.Builder()
                .url(url)
                .build();
        client.dispatcher().cancelAll();
        try {
            lock.lockInterruptibly();
            try {
                client.newWebSocket(request, socketListener);
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {
        }
    }
}
