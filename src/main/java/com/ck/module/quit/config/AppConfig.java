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
                NormalItem imageItem;
                NormalItem textItem;
                NormalItem linkItem;
                GameItem policyItem;
                GameItem protocolItem;
                GameItem styleItem;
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
                    imageItem = new NormalItem();
                    imageItem.setTitle(imageInfo.getDisplayName());
                    imageItem.setUrl(imageInfo.getTargetUrl());
                    imageItem.setImageUrl(imageInfo.getIconUrl());
                    TextInfo textInfo = appSettings.getTextInfo();
                    textItem = new NormalItem();
                    textItem.setTitle(textInfo.getDisplayName());
                    textItem.setUrl(textInfo.getTargetUrl());
                    textItem.setImageUrl(textInfo.getIconUrl());
                    LinkInfo linkInfo = appSettings.getLinkInfo();
                    linkItem = new NormalItem();
                    linkItem.setTitle(linkInfo.getDisplayName());
                    linkItem.setUrl(linkInfo.getTargetUrl());
                    linkItem.setImageUrl(linkInfo.getIconUrl());
                    normalItems.add(imageItem);
                    normalItems.add(textItem);
                    normalItems.add(linkItem);
                } else if (settingName.equals("2")) {
                    // Setting "2" leaves title and url null, as clear left them; only type and
                    // gameItems change.
                    type = TYPE_GAME;
                    // Policy, protocol and style info map to gameItems indexes 0, 1 and 2. Each
                    // copies five strings into title, url, imageUrl, subtitle and extra, in that
                    // order.
                    PolicyInfo policyInfo = appSettings.getPolicyInfo();
                    policyItem = new GameItem();
                    policyItem.setTitle(policyInfo.getAppId());
                    policyItem.setUrl(policyInfo.getAppName());
                    policyItem.setImageUrl(policyInfo.getCategoryName());
                    policyItem.setSubtitle(policyInfo.getAppIconUrl());
                    policyItem.setExtra(policyInfo.getDowUrl());
                    ProtocolInfo protocolInfo = appSettings.getProtocolInfo();
                    protocolItem = new GameItem();
                    protocolItem.setTitle(protocolInfo.getAppId());
                    protocolItem.setUrl(protocolInfo.getAppName());
                    protocolItem.setImageUrl(protocolInfo.getCategoryName());
                    protocolItem.setSubtitle(protocolInfo.getAppIconUrl());
                    protocolItem.setExtra(protocolInfo.getDowUrl());
                    StyleInfo styleInfo = appSettings.getStyleInfo();
                    styleItem = new GameItem();
                    styleItem.setTitle(styleInfo.getAppId());
                    styleItem.setUrl(styleInfo.getAppName());
                    styleItem.setImageUrl(styleInfo.getCategoryName());
                    styleItem.setSubtitle(styleInfo.getAppIconUrl());
                    styleItem.setExtra(styleInfo.getDowUrl());
                    gameItems.add(policyItem);
                    gameItems.add(protocolItem);
                    gameItems.add(styleItem);
                }
            }
        }
    }
}
