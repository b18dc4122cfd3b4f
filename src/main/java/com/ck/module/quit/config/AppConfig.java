/*
 * Holds the quit-screen settings parsed from an init response in static fields, and the exit
 * dialog's click listeners read them. parse first clears everything. Then, by the setting name, it
 * fills either three NormalItem entries plus title and url, or three GameItem entries, and sets
 * type to match. Because clear swaps in new lists, code holding an older list reference keeps
 * reading the old contents.
 */
package com.ck.module.quit.config;

import android.text.TextUtils;

import com.ck.module.init.model.AppSettings;
import com.ck.module.init.model.ImageInfo;
import com.ck.module.init.model.LinkInfo;
import com.ck.module.init.model.PolicyInfo;
import com.ck.module.init.model.ProtocolInfo;
import com.ck.module.init.model.ResponseData;
import com.ck.module.init.model.StyleInfo;
import com.ck.module.init.model.TextInfo;
import com.ck.module.quit.model.GameItem;
import com.ck.module.quit.model.NormalItem;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /**
     * These are the values parse assigns to type: TYPE_NORMAL for setting "1" and TYPE_GAME for
     * setting "2".
     */
    public static final String TYPE_GAME = "game";
    public static final String TYPE_NORMAL = "normal";
    public static List<GameItem> gameItems = new ArrayList();
    public static List<NormalItem> normalItems = new ArrayList();
    /**
     * title and url start as empty strings, but clear sets them to null. Readers must therefore
     * treat null and empty alike, as TextUtils.isEmpty does.
     */
    public static String title = "";
    /**
     * type is null until parse meets setting "1" or "2". It stays null after clear for any other
     * setting name.
     */
    public static String type;
    public static String url = "";

    /**
     * Resets all state. title, url and type become null, and both lists are replaced by new empty
     * lists, so a list handed out earlier is not emptied.
     */
    public static void clear() {
        title = null;
        url = null;
        type = null;
        normalItems = null;
        normalItems = new ArrayList();
        gameItems = null;
        gameItems = new ArrayList();
    }

    // Setting "1" fills the normal items, setting "2" the game items.
    public static void parse(ResponseData data) {
        // Clearing first means that a null response, an empty setting name or an unknown name all
        // leave the config empty instead of keeping the previous values.
        clear();
        if (data != null) {
            // Only data itself is null-checked; the result holder and its settings are expected to
            // be present.
            AppSettings appSettings = data.getResultHolder().getAppSettings();
            String settingName = appSettings.getSettingName();
            if (!TextUtils.isEmpty(settingName)) {
                NormalItem normalItem;
                NormalItem gameItem;
                NormalItem normalItem2;
                GameItem normalItem3;
                GameItem normalItem4;
                GameItem gameItem2;
                // For example, setting name "1" yields type "normal", a title and url, and three
                // normal items. Setting name "3" yields type null and both lists empty.
                if (settingName.equals("1")) {
                    type = TYPE_NORMAL;
                    title = appSettings.getSettingValue();
                    url = appSettings.getSettingKey();
                    ImageInfo imageInfo = appSettings.getImageInfo();
                    // Image, text and link info are copied into NormalItems at indexes 0, 1 and 2.
                    // GiftClickListener reads the URL at index 0 and BbsClickListener the URL at
                    // index 1, so this order must be kept.
                    normalItem = new NormalItem();
                    normalItem.setTitle(imageInfo.getDisplayName());
                    normalItem.setUrl(imageInfo.getTargetUrl());
                    normalItem.setImageUrl(imageInfo.getIconUrl());
                    TextInfo textInfo = appSettings.getTextInfo();
                    gameItem = new NormalItem();
                    gameItem.setTitle(textInfo.getDisplayName());
                    gameItem.setUrl(textInfo.getTargetUrl());
                    gameItem.setImageUrl(textInfo.getIconUrl());
                    LinkInfo linkInfo = appSettings.getLinkInfo();
                    normalItem2 = new NormalItem();
                    normalItem2.setTitle(linkInfo.getDisplayName());
                    normalItem2.setUrl(linkInfo.getTargetUrl());
                    normalItem2.setImageUrl(linkInfo.getIconUrl());
                    normalItems.add(normalItem);
                    normalItems.add(gameItem);
                    normalItems.add(normalItem2);
                } else if (settingName.equals("2")) {
                    // Setting "2" leaves title and url null, as clear left them; only type and
                    // gameItems change.
                    type = TYPE_GAME;
                    // Policy, protocol and style info map to gameItems indexes 0, 1 and 2. Each
                    // copies five strings into title, url, imageUrl, subtitle and extra, in that
                    // order.
                    PolicyInfo policyInfo = appSettings.getPolicyInfo();
                    normalItem3 = new GameItem();
                    normalItem3.setTitle(policyInfo.getAppId());
                    normalItem3.setUrl(policyInfo.getAppName());
                    normalItem3.setImageUrl(policyInfo.getCategoryName());
                    normalItem3.setSubtitle(policyInfo.getAppIconUrl());
                    normalItem3.setExtra(policyInfo.getDowUrl());
                    ProtocolInfo protocolInfo = appSettings.getProtocolInfo();
                    normalItem4 = new GameItem();
                    normalItem4.setTitle(protocolInfo.getAppId());
                    normalItem4.setUrl(protocolInfo.getAppName());
                    normalItem4.setImageUrl(protocolInfo.getCategoryName());
                    normalItem4.setSubtitle(protocolInfo.getAppIconUrl());
                    normalItem4.setExtra(protocolInfo.getDowUrl());
                    StyleInfo styleInfo = appSettings.getStyleInfo();
                    gameItem2 = new GameItem();
                    gameItem2.setTitle(styleInfo.getAppId());
                    gameItem2.setUrl(styleInfo.getAppName());
                    gameItem2.setImageUrl(styleInfo.getCategoryName());
                    gameItem2.setSubtitle(styleInfo.getAppIconUrl());
                    gameItem2.setExtra(styleInfo.getDowUrl());
                    gameItems.add(normalItem3);
                    gameItems.add(normalItem4);
                    gameItems.add(gameItem2);
                }
            }
        }
    }
}
