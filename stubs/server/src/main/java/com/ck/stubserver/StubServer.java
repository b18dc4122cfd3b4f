/*
 * Stands in for the SDK vendor's server (init, accounts, real-name, orders, captcha, the online
 * socket and reports), which can't be had. It serves on 127.0.0.1 with okhttp's MockWebServer and
 * StubDispatcher, keeps accounts, tokens and orders in memory, never takes a payment (every order
 * stays unpaid) and logs one line per request it serves.
 *
 * Start: StubServer [port] [appKey], or -Dstub.port / -Dstub.appKey; the port defaults to 8790
 * and the app key to the example game's app_key. Tests may start it in-process with start(0).
 */
package com.ck.stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

public final class StubServer {

    public static final String DEFAULT_APP_KEY = "ck-example-app-key";
    public static final int DEFAULT_PORT = 8790;

    private final MockWebServer server = new MockWebServer();
    private final StubDispatcher dispatcher;

    public StubServer(String appKey) {
        dispatcher = new StubDispatcher(appKey);
        server.setDispatcher(dispatcher);
        // MockWebServer logs every request itself; the dispatcher's own line replaces it.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, without a slash. */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "" + DEFAULT_PORT));
        String appKey = args.length > 1 ? args[1] : System.getProperty("stub.appKey", DEFAULT_APP_KEY);
        final StubServer stub = new StubServer(appKey);
        String base = stub.start(port);
        StubDispatcher.log("stand-in server on " + base + " (app key " + appKey.length() + " chars); Ctrl-C stops it");
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                try {
                    stub.shutdown();
                } catch (IOException ignored) {
                }
            }
        });
        new CountDownLatch(1).await();
    }
}
