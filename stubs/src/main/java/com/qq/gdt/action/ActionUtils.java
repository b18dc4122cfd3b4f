/*
 * Stands in for the GDT user-action SDK's ActionUtils: it accepts the game events and keeps and
 * sends nothing.
 */
package com.qq.gdt.action;

/**
 * Every method here has an empty body, unlike the SDK, which records each call as a user action to
 * report.
 */
public class ActionUtils {

    public static void onRegister(String method, boolean success) {
    }

    public static void onLogin(String method, boolean success) {
    }

    public static void onBindAccount(String method, boolean success) {
    }

    public static void onCreateRole(String role) {
    }

    public static void onUpdateLevel(int level) {
    }

    public static void onQuestFinish(String questId, String questType, String questName, int questLevel,
                                     String description, boolean success) {
    }

    public static void onCheckout(String cartType, String cartList, String cartId, int cartPrice,
                                  boolean isVirtualCurrency, String virtualCurrencyType, String currency,
                                  boolean success) {
    }

    public static void onPurchase(String contentType, String contentName, String contentId, int contentNum,
                                  String paymentChannel, String currency, int value, boolean success) {
    }
}
