/*
 * Stands in for the Kwai monitor SDK's TurboAgent: it accepts the calls and keeps and sends
 * nothing.
 */
package com.kwai.monitor.log;

import android.app.Activity;

public class TurboAgent {

    public static void init(TurboConfig config) {
    }

    public static void onAppActive() {
    }

    public static void onRegister() {
    }

    public static void onGameCreateRole(String roleName) {
    }

    public static void onGameUpgradeRole(int level) {
    }

    public static void onOrderSubmit(double money) {
    }

    public static void onOrderPayed(double money) {
    }

    public static void onPay(double money) {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }
}
