/*
 * One-button notice shown after login to a real-name verified player under 18: play time and
 * top-ups are limited. It is the simple TipsDialog with no callback, so its button only closes it.
 */
package com.ck.module.dialog;

import android.app.Activity;

public class MinorTipsDialog extends TipsDialog {

    public MinorTipsDialog(Activity activity) {
        super(activity, "您是未成年用户，游戏时长和充值将受到国家防沉迷规定的限制。", null);
    }
}
