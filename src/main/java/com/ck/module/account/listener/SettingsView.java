/*
 * Extends ActionCallback with settings callbacks. They pass a key and value, optionally with a
 * menu item and a settings string. Note and hint variants take a title with text, or a note with
 * an icon and a date.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface SettingsView extends ActionCallback {

    void showSettingPair(String key, String value);

    void showSettingTriple(String key, String value, String menuItem);

    void showSettingQuad(String key, String value, String menuItem, String settings);

    void showSettingNote(String message, String note);

    void showSettingNoteQuad(String settingsNoteTitle, String note, String settingsNoteIcon, String settingsNoteDate);

    void showSettingHint(String settingsHintTitle, String hint);
}
