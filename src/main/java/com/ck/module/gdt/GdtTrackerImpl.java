/*
 * Forwards game events to the Tencent GDT action SDK, but only when the app's configuration
 * supplies both a set id and a secret key. One process-wide instance is built from the first
 * Context passed to getInstance. Its constructor decides once whether reporting is on, and every
 * reporting method returns early when it is off. init starts GDTAction with the two keys and a
 * channel read from the installed package, and the event methods then call ActionUtils or
 * GDTAction and write a tagged log line.
 */
package com.ck.module.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import org.json.JSONObject;

import java.math.BigDecimal;

public class GdtTrackerImpl implements GdtTracker {

    /**
     * Lazily created singleton that keeps the application context of the first getInstance call for
     * the life of the process.
     */
    private static volatile GdtTrackerImpl instance;
    private Context context;

    static final String PLATFORM_NAME = "gdt";
    private boolean initialized = false;
    /**
     * Assigned only in the constructor, so a configuration change after the instance exists has no
     * effect on reporting.
     */
    private boolean reportEnabled = false;

    private static final String SET_ID_KEY = "CK_GDT_ACTION_SETID";
    private static final String SECRET_KEY_KEY = "CK_GDT_SECRETKEY";

    private GdtTrackerImpl(Context context) {
        this.context = context.getApplicationContext();
        // TextUtils.isEmpty treats both null and length zero as empty, so a missing key and an
        // empty value both leave reporting off.
        if (!TextUtils.isEmpty(JsonUtils.getString(context, SET_ID_KEY))
                && !TextUtils.isEmpty(JsonUtils.getString(this.context, SECRET_KEY_KEY))) {
            reportEnabled = true;
        }
    }

    /**
     * Uses double-checked creation: the outer check skips locking once the instance exists, and
     * the inner check stops two racing threads from both constructing it. The Context of later
     * calls is ignored.
     */
    public static GdtTrackerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (GdtTrackerImpl.class) {
                if (instance == null) {
                    instance = new GdtTrackerImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void init() {
        System.out.println("--->gdt init isReportData " + reportEnabled);
        if (!reportEnabled) {
            return;
        }
        // Any exception from reading the channel or starting the SDK is printed and swallowed, and
        // reportEnabled stays true, so the event methods still call into the SDK afterwards.
        try {
            // The channel string is read by ChannelReaderUtil through the application context and
            // passed to GDTAction.init as the channel value.
            String channelStr = ChannelReaderUtil.getChannel(context.getApplicationContext());
            GDTAction.init(context, JsonUtils.getString(context, SET_ID_KEY), JsonUtils.getString(context, SECRET_KEY_KEY), ChannelType.CHANNEL_TENCENT, channelStr);
            System.out.println("gdt -->setID:" + JsonUtils.getString(context, SET_ID_KEY)
                    + "  channel:" + channelStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setRatio(float ratio) {

    }

    @Override
    public void updateLevel(int level) {
        if (!reportEnabled) {
            return;
        }
        // Only reportEnabled is checked, not whether init ran, so a call made before init goes
        // straight to ActionUtils.
        ActionUtils.onUpdateLevel(level);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onGdtUpdateLevel level:" + level);
    }

    @Override
    public void setUserUniqueId(String id) {
        if (!reportEnabled) {
            return;
        }
        GDTAction.setUserUniqueId(id);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->setUserUniqueId uniqueId:" + id);
    }

    @Override
    public void onViewContent(String contentType, String contentName, String contentId) {

    }
    /**
     * 付费事件
     */
    @Override
    public void onPurchase(String contentType, String contentName, String contentId,
                           int contentNum, String paymentChannel, String currency,
                           String orderNo, String currencyAmount, boolean success) {
        if (!reportEnabled) {
            return;
        }
        // The amount is parsed as a float, scaled by 100 in decimal, then truncated to int, which drops any
        // remaining fraction. For example, "6.00" gives 600 and "12.345" gives 1234. A null or
        // non-numeric amount throws from Float.parseFloat before anything is reported, and nothing
        // here catches it.
        ActionUtils.onPurchase(contentType, contentName, contentId, contentNum, paymentChannel, currency,
                toCents(currencyAmount), success);
        // orderNo appears only in this log line and is not passed to the SDK. The amount is parsed
        // again the same way, so the log shows the value that was sent.
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onGdtPurchase type:" + contentType
                + " name:" + contentName
                + " id:" + contentId
                + " number:" + contentNum
                + " channel:" + paymentChannel
                + " currency:" + currency
                + " acmeOrderNo:" + orderNo
                + " value:" + toCents(currencyAmount));
    }

    private static int toCents(String amount) {
        return new BigDecimal(Float.toString(Float.parseFloat(amount))).movePointRight(2).intValue();
    }

    @Override
    public void onQuestFinish(String questId, String questType, String questName,
                              int questLevel, String resultDescription, boolean success) {
        if (!reportEnabled) {
            return;
        }
        ActionUtils.onQuestFinish(questId, questType, questName, questLevel, resultDescription, success);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onQuestFinish id:" + questId
                + " type:" + questType
                + " name:" + questName
                + " number:" + questLevel
                + " desc:" + resultDescription
                + " boolean:" + success);
    }

    @Override
    public void onAddCart(String itemName, String itemType, String itemID,
                          int itemCount, boolean success) {

    }

    @Override
    public void onCheckout(String cartType, String cartList, String cartID,
                           int cartPrice, boolean isVirtualCurrency, String virtualCurrencyType,
                           String currency, boolean success) {
        if (!reportEnabled) {
            return;
        }
        // cartPrice is passed as given, with no scaling, unlike the amount in onPurchase.
        ActionUtils.onCheckout(cartType, cartList, cartID, cartPrice, isVirtualCurrency, virtualCurrencyType,
                currency, success);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onGdtCheckout type:" + cartType
                + " name:" + cartList
                + " id:" + cartID
                + " number:" + cartPrice
                + " virtualCurrencyType:" + virtualCurrencyType
                + " currency:" + currency);
    }

    @Override
    public void onEvent(String eventName, JSONObject jsonObject) {

    }

    @Override
    public void onRegister(String method, boolean success) {
        if (!reportEnabled) {
            return;
        }
        ActionUtils.onRegister(method, success);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onRegister method:" + method);
    }

    @Override
    public void onAppStart() {
        if (!reportEnabled) {
            return;
        }
        try {
            // This is the only event call wrapped in try/catch, so a failure here logs an
            // exception line instead of propagating to the caller.
            GDTAction.logAction("START_APP");
            LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->start_app");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->exception start_app");
        }
    }

    @Override
    public void onCreateRole(String role) {
        if (!reportEnabled) {
            return;
        }
        ActionUtils.onCreateRole(role);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onCreateRole role:" + role);
    }

    @Override
    public void onLogin(String method, boolean success) {
        if (!reportEnabled) {
            return;
        }
        ActionUtils.onLogin(method, success);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onLogin method:" + method);
    }

    @Override
    public void onBindAccount(String method, boolean success) {
        if (!reportEnabled) {
            return;
        }
        ActionUtils.onBindAccount(method, success);
        LogUtils.logInfoTagged(PLATFORM_NAME, "gdt-->onBindAccount method:" + method);
    }

    /**
     * Reports the constructor's decision only, and stays true even if init threw.
     */
    public boolean isEnabled() {
        return reportEnabled;
    }

    @Override
    public void onAccessPaymentChannel(String paymentType, boolean success) {

    }

    @Override
    public void onAccessAccount(String accountType, boolean success) {

    }
}
