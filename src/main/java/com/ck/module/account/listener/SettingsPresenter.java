/*
 * Declares settings actions keyed by a message string. Save and reset each come with an optional
 * options string, alongside toggle, open and close. ResultCallback is typed on SettingsView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface SettingsPresenter extends ResultCallback<SettingsView> {

    public void saveSetting(String message);

    public void saveSettingWith(String message, String options);

    public void resetSetting(String message);

    public void resetSettingWith(String message, String options);

    public void toggleSetting(String message);

    public void openSetting(String message);

    public void closeSetting(String message);
}
