/*
 * Declares main-screen actions. Plans are opened or removed by AccountInfo, and screens are
 * opened, closed and enabled by name. It also covers refreshing, starting, and showing tabs,
 * badges, toasts and banners. ResultCallback is typed on MenuView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.AccountInfo;

public interface MainPresenter extends ResultCallback<MenuView> {

    public void openPlan(AccountInfo accountInfo);

    public void openScreen(String screen);

    public void openScreenWith(String screen, String extra);

    /**
     * The flag comes before the screen name here, the reverse of the order in openScreenWith.
     */
    public void setScreenEnabled(boolean isEnabled, String screen);

    public void refresh();

    public void removePlan(AccountInfo accountInfo);

    public void closeScreen(String screen);

    public void onStart();

    public void showTab(String tab);

    public void showBadge(String badge);

    public void showToast(String message);

    public void showBanner(String message);
}
