/*
 * Contract for reporting game events to the AppLog analytics SDK. Unlike the GDT contract, init
 * needs an Activity. onUpdateLevel and setUserUniqueId set player state, and the remaining on*
 * methods each report one event with a success flag. Purchase amounts come as decimal strings
 * while checkout amounts are already integers, and onEvent accepts any event name with JSON
 * properties.
 */
package com.ck.module.toutiao;

import android.app.Activity;

import org.json.JSONObject;

public interface ToutiaoTracker {
    void onUpdateLevel(int level);
    void init(Activity activity);
    void setUserUniqueId(String id);
    void onViewContent(String contentType, String contentName, String contentId);
    void onPurchase(String contentType, String contentName, String contentId,
                    int contentNum, String paymentChannel, String currency,
                    boolean isSuccess, String orderid, String currencyAmount);
    void onAddCart(String contentType, String contentName, String contentId,
                   int contentNum, boolean isSuccess);
    void onQuest(String contentType, String contentName, String contentId,
                 int contentNum, boolean isSuccess, String level);
    void onCheckout(String contentType, String contentName, String contentId,
                    int contentNum, boolean isVirtualCurrency, String virtualCurrency,
                    String currency, boolean isSuccess, int currencyAmount);
    void onEvent(String eventName, JSONObject json);
    void onLogin(String method, boolean isSuccess);
    void onCreateRole(String roleId);
    void onRegister(String method, boolean isSuccess);
    void onAccessAccount(String accountType, boolean isSuccess);
    void onAccessPaymentChannel(String paymentChannel, boolean isSuccess);
}
