/*
 * Turns a menu JSON into two static lists of Order items, outside and inside, each sorted by
 * descending order value. loadMenu replaces both lists on every call, and parseItem builds one
 * Order from each key and value of a section. Readers use the static fields after loadMenu
 * returns.
 */
package com.ck.module.account;

import android.text.TextUtils;

import com.ck.module.account.model.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfig {
    public static ArrayList<Order> outsideItems = null;
    public static ArrayList<Order> insideItems = null;
    public static String outsideJson = null;
    public static String insideJson = null;

    /**
     * Returns null when json or key is empty. Otherwise the key becomes the title, and the value
     * must be a JSON object string with show_name, url, location, ext_icon, ext_a_icon and an
     * integer order. A missing key makes the getter throw JSONException.
     */
    private static Order parseItem(String json, String key) throws JSONException {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return null;
        }
        Order order = new Order();
        order.title = key;
        JSONObject obj = new JSONObject(json);
        order.showName = obj.getString("show_name");
        order.imageUrl = obj.getString("url");
        order.location = obj.getString("location");
        order.extIcon = obj.getString("ext_icon");
        order.extActiveIcon = obj.getString("ext_a_icon");
        order.order = obj.getInt("order");
        return order;
    }

    public static void loadMenu(String raw) throws JSONException {
        outsideItems = null;
        insideItems = null;
        outsideJson = null;
        insideJson = null;

        // Fresh empty lists exist before parsing starts, so a JSONException midway leaves the
        // lists empty or partly filled, not null.
        outsideItems = new ArrayList();
        insideItems = new ArrayList();

        // raw must be an object whose outside and inside entries are read with getString and
        // parsed again as JSON objects.
        JSONObject wrapper = new JSONObject(raw);
        JSONObject outsideJsonObj = new JSONObject(wrapper.getString("outside"));
        JSONObject insideJsonObj = new JSONObject(wrapper.getString("inside"));

        Iterator<String> outsideKeys = outsideJsonObj.keys();
        while (outsideKeys.hasNext()) {
            String key = outsideKeys.next();
            String value = outsideJsonObj.getString(key);
            outsideItems.add(parseItem(value, key));
        }
        // Sorting by order uses the value read in parseItem, so higher values come first.
        Collections.sort(outsideItems, new OrderComparator());

        Iterator<String> insideKeys = insideJsonObj.keys();
        while (insideKeys.hasNext()) {
            String key = insideKeys.next();
            String value = insideJsonObj.getString(key);
            insideItems.add(parseItem(value, key));
        }
        Collections.sort(insideItems, new OrderComparator());
    }
}
