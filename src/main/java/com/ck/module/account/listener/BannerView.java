/*
 * Extends ActionCallback with a single callback that receives banner text to show.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface BannerView extends ActionCallback {

    void showBannerText(String bannerText);
}
