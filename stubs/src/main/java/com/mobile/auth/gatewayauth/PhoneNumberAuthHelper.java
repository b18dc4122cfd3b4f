/*
 * Stands in for the number-auth SDK's PhoneNumberAuthHelper, the one-tap sign-in with the SIM's
 * number. getLoginToken runs the sign-in of a test user on the main thread, one step per message:
 * the page is shown (each registered layout is inflated and its delegate told, then the listener
 * gets code 600001), then the user, with the agreement box checked, taps the sign-in button (the
 * click listener gets code 700002) and the listener gets code 600000 with a fresh token. The page
 * draws nothing on screen. quitLoginPage closes the page and drops the steps not yet taken; the
 * listener answering is the one set when a step runs.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {

    static final String CODE_PAGE_SHOWN = "600001";
    static final String CODE_TOKEN = "600000";
    static final String CODE_LOGIN_CLICK = "700002";

    /** Logging switch of the helper; the stand-in writes no log. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * The stand-in signs in without the number-auth service, so the key is not kept.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * Only layouts are registered with this helper, so there is no view config to remove.
     */
    public void removeAuthRegisterViewConfig() {
    }

    public void getLoginToken(final Activity activity, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AuthRegisterXmlConfig config : xmlConfigs) {
                    View view = LayoutInflater.from(activity).inflate(config.layoutId, null);
                    config.delegate.onViewCreated(view);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uiClickListener != null) {
                            uiClickListener.onClick(CODE_LOGIN_CLICK, activity, "{\"isChecked\":true}");
                        }
                        if (authListener != null) {
                            authListener.onTokenSuccess(answer(CODE_TOKEN, UUID.randomUUID().toString()));
                        }
                    }
                });
                if (authListener != null) {
                    authListener.onTokenSuccess(answer(CODE_PAGE_SHOWN, null));
                }
            }
        });
    }

    public void quitLoginPage() {
        handler.removeCallbacksAndMessages(null);
    }

    private static String answer(String code, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
