/*
 * Stands in for the ByteDance AppLog GameReportHelper: it accepts the game events and keeps and
 * sends nothing.
 */
package com.bytedance.applog.game;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventLogin(String method, boolean isSuccess) {
    }

    public static void onEventAccessAccount(String accountType, boolean isSuccess) {
    }

    public static void onEventAccessPaymentChannel(String paymentChannel, boolean isSuccess) {
    }

    public static void onEventCreateGameRole(String roleId) {
    }

    public static void onEventUpdateLevel(int level) {
    }

    public static void onEventViewContent(String contentType, String contentName, String contentId) {
    }

    public static void onEventAddCart(String contentType, String contentName, String contentId, int contentNum,
                                      boolean isSuccess) {
    }

    public static void onEventQuest(String questId, String questType, String questName, int questNo,
                                    boolean isSuccess, String description) {
    }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNum,
                                       boolean isVirtualCurrency, String virtualCurrency, String currency,
                                       boolean isSuccess, int currencyAmount) {
    }

    /**
     * This empty body means no purchase event, amount or payment channel ever reaches analytics,
     * whereas the real helper records the purchase as an AppLog event.
     */
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNum,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
