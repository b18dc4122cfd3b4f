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
import java.util.List;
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

    /** The log line of each request served so far, in order. */
    public List<String> requests() {
        return dispatcher.requests;
    }

    /**
     * Offers one-tap login with the SIM's number: the init reply hands out this number-auth key
     * (one_click_auth_config), as for an app that has the service.
     */
    public void offerOneClickLogin(String authSdkInfo) {
        dispatcher.setOneClickAuthConfig(authSdkInfo);
    }

    /** The SMS code last sent to this mobile number and not yet used, or null (its log shows it too). */
    public String smsCode(String mobile) {
        return dispatcher.smsCode(mobile);
    }

    /** From now on the agreement reply asks the SDK to show the agreement (state 1). */
    public void askForAgreement() {
        dispatcher.askAgreement = true;
    }

    /** From now on the login data asks for the app's activation code (app_active state 1). */
    public void requireActivation() {
        dispatcher.activationRequired = true;
    }

    /**
     * The next account made (registered, or made at its first SMS or outside login) is a temporary
     * one: its login data says reg_type "3" until vis_to_mob or vis_to_acc makes it permanent.
     */
    public void makeNextAccountTemporary() {
        dispatcher.nextAccountTemporary = true;
    }

    /** Tells every connected online socket that a minor's play time is over; returns how many. */
    public int notifyMinorsLimit(String tips) {
        return dispatcher.notifyMinorsLimit(tips);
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
