/*
 * Contract for reporting game lifecycle and commerce events to the GDT action-tracking backend.
 * Callers run init once, then call the on* methods as player actions happen. setUserUniqueId and
 * updateLevel pass player identity and progress to the SDK. Each event carries plain strings and
 * counts plus a success flag, and purchase amounts arrive as decimal strings rather than numbers.
 */
package com.ck.module.gdt;

import org.json.JSONObject;

public interface GdtTracker {
    void init();
    void setRatio(float ratio);
    void updateLevel(int level);
    void setUserUniqueId(String id);
    void onViewContent(String contentType, String contentName, String contentId);
    /**
     * currencyAmount is parsed as a decimal number by the implementation, so it must be numeric
     * text, never null.
     */
    void onPurchase(String contentType, String contentName, String contentId,
                    int contentNum, String paymentChannel, String currency,
                    String orderNo, String currencyAmount, boolean success);
    void onQuestFinish(String questId, String questType, String questName,
                       int questLevel, String resultDescription, boolean success);
    void onAddCart(String itemName, String itemType, String itemID,
                   int itemCount, boolean success);
    void onCheckout(String cartType, String cartList, String cartID,
                    int cartPrice, boolean isVirtualCurrency, String virtualCurrencyType,
                    String currency, boolean success);
    void onEvent(String eventName, JSONObject jsonObject);
    void onRegister(String method, boolean success);
    void onAppStart();
    void onCreateRole(String role);
    void onLogin(String method, boolean success);
    void onBindAccount(String account_type, boolean is_success);
    void onAccessPaymentChannel(String paymentType, boolean success);
    void onAccessAccount(String accountType, boolean success);
}
