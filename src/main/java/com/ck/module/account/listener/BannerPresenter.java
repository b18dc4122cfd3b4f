/*
 * Declares loading a banner from a string, optionally with a title, with ResultCallback typed on
 * BannerView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface BannerPresenter extends ResultCallback<BannerView> {

    void loadBanner(String banner);

    void loadBannerWith(String title, String banner);
}
