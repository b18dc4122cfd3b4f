/*
 * Extends ActionCallback with the contact bind and change requests: send and check a confirm code
 * for the current account, send a code to a new contact, and bind or change the contact with that
 * code.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface SettingsView extends ActionCallback {

    void sendConfirmCode(String account, String type);

    void checkConfirmCode(String account, String code, String type);

    void bindContact(String contact, String code, String fToken, String channel);

    void sendBindCode(String contact, String channel);

    void changeContact(String contact, String code, String fToken, String channel);

    void sendChangeCode(String contact, String channel);
}
