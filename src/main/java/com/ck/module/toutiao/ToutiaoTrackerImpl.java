/*
 * Forwards game events to the AppLog SDK and its GameReportHelper, gated on the app's
 * configuration holding both an app name and an app id. One process-wide instance keeps the
 * Context from the first getInstance call, and its constructor fixes whether reporting is on.
 * Every public reporting method returns at once when reporting is off. init builds an InitConfig
 * from the app id and channel, starts AppLog with the stored Context and the given Activity, logs
 * the setup and then calls afterInit. Event methods translate their arguments into
 * GameReportHelper or AppLog calls, and most write a tagged log line.
 */
package com.ck.module.toutiao;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;

import org.json.JSONObject;

public class ToutiaoTrackerImpl implements ToutiaoTracker {

    static final String PLATFORM_NAME = "TouTiao";

    /**
     * Lazily created singleton. The application context of the first getInstance call is kept for
     * the whole process and used for every configuration lookup.
     */
    private static volatile ToutiaoTrackerImpl instance;
    private Context context;
    private boolean initialized = false;
    /**
     * Fixed in the constructor and read by every reporting method as its only gate.
     */
    private boolean reportEnabled = false;

    private static final String APP_NAME_KEY = "CK_TT_APPNAME";
    private static final String APP_ID_KEY = "CK_TT_APPID";

    /**
     * Both values must be non-null and non-empty by TextUtils.isEmpty. If either is missing, the
     * tracker stays silent for the life of the process.
     */
    private ToutiaoTrackerImpl(Context context) {
        this.context = context.getApplicationContext();
        if (!TextUtils.isEmpty(JsonUtils.getString(context, APP_NAME_KEY))
                && !TextUtils.isEmpty(JsonUtils.getString(this.context, APP_ID_KEY))) {
            reportEnabled = true;
        }
    }

    /**
     * Double-checked lazy creation under the class lock. Once the instance exists, the Context
     * passed to later calls is ignored.
     */
    public static ToutiaoTrackerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (ToutiaoTrackerImpl.class) {
                if (instance == null) {
                    instance = new ToutiaoTrackerImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * Called only from init, after the reportEnabled check. The app id and channel are read from
     * the stored Context, not from the Activity, and the Activity is passed to AppLog.init as its
     * last argument.
     */
    private void initSdk(Activity activity) {
        final InitConfig config = new InitConfig(JsonUtils.getString(context, APP_ID_KEY), AppConfig.getChannel(context));
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(AppConfig.isLogEnabled(context));
        // This static AppLog setting is made before AppLog.init runs, so it is already set when
        // the SDK starts.
        AppLog.setEncryptAndCompress(true);
        initialized = true;
        AppLog.init(context, config, activity);
    }

    @Override
    public void onUpdateLevel(int level) {
        if (!reportEnabled) {
            return;
        }
        // Like every event method, this checks only reportEnabled, not whether init ran, so events
        // sent before init go straight to GameReportHelper.
        GameReportHelper.onEventUpdateLevel(level);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoUpdateLevel:Level=" + level);
    }

    @Override
    public void init(Activity activity) {
        System.out.println("--->TouTiao init isReportData " + reportEnabled);
        if (!reportEnabled) {
            return;
        }
        try {
            initSdk(activity);
            // The app id is parsed with Integer.parseInt only for this log line. If it is not a
            // decimal integer, the exception is thrown after the SDK has already started, is
            // caught below, and afterInit is skipped.
            LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->initTouTiao:appName-->" + JsonUtils.getString(context, APP_NAME_KEY)
                    + "  channel-->" + AppConfig.getChannel(context)
                    + "  aid-->" + Integer.parseInt(JsonUtils.getString(context, APP_ID_KEY)));
            // Reached only when initSdk and the log line both completed without throwing.
            afterInit();
        } catch (Exception e) {
            // Failures are printed and swallowed, and reportEnabled stays true, so later events
            // are still forwarded.
            e.printStackTrace();
        }
    }

    @Override
    public void setUserUniqueId(String id) {
        if (!reportEnabled) {
            return;
        }
        AppLog.setUserUniqueID(id);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoUserUniqueId:" + id);
    }

    @Override
    public void onViewContent(String contentType, String contentName, String contentId) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventViewContent(contentType, contentName, contentId);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoViewContent:content_type=" + contentType
                + " content_name:=" + contentName
                + " content_id=" + contentId);
    }

    /**
     * 充值
     * @param contentType   商品类型
     * @param contentName   商品名称
     * @param contentId     商品 id
     * @param contentNum    商品数量
     * @param paymentChannel 付费渠道
     * @param currency      币种
     * @param isSuccess      是否成功
     * @param orderid 订单号，不上报
     * @param currencyAmount 支付金额
     */
    @Override
    public void onPurchase(String contentType, String contentName, String contentId,
                           int contentNum, String paymentChannel, String currency,
                           boolean isSuccess, String orderid, String currencyAmount) {
        if (!reportEnabled) {
            return;
        }
        // The amount is parsed as a float and cast to int, which keeps only the whole part. For
        // example, "6.99" gives 6 and "30" gives 30. A null or non-numeric string throws before
        // the event is sent.
        GameReportHelper.onEventPurchase(contentType, contentName, contentId,
                contentNum, paymentChannel, currency,
                isSuccess, (int) Float.parseFloat(currencyAmount));
        // The log parses the amount again the same way, so it shows the value that was sent.
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoPurchase:content_type=" + contentType
                + " content_name:=" + contentName
                + " content_id=" + contentId
                + " content_num=" + contentNum
                + " payment_channel=" + paymentChannel
                + " currency=" + currency
                + " is_success=" + isSuccess
                + " currency_amount=" + (int) Float.parseFloat(currencyAmount));
    }

    @Override
    public void onAddCart(String contentType, String contentName, String contentId,
                          int contentNum, boolean isSuccess) {
        if (!reportEnabled) {
            return;
        }
        // Unlike most methods here, this one, onQuest and onAccessPaymentChannel write no log
        // line.
        GameReportHelper.onEventAddCart(contentType, contentName, contentId, contentNum, isSuccess);
    }

    /**
     * 任务事件
     * @param contentType 任务类型
     * @param contentName 任务名称
     * @param contentId 任务 id
     * @param isSuccess 是否成功
     * @param level 任务等级
     */
    @Override
    public void onQuest(String contentType, String contentName, String contentId,
                        int contentNum, boolean isSuccess, String level) {
        if (!reportEnabled) {
            return;
        }
        // contentNum and the String level pass through unchanged.
        GameReportHelper.onEventQuest(contentType, contentName, contentId, contentNum, isSuccess, level);
    }

    /**
     * 提交
     */
    @Override
    public void onCheckout(String contentType, String contentName, String contentId,
                           int contentNum, boolean isVirtualCurrency, String virtualCurrency,
                           String currency, boolean isSuccess, int currencyAmount) {
        if (!reportEnabled) {
            return;
        }
        // currencyAmount is already an int here and is passed on unchanged, with none of the
        // string parsing done in onPurchase.
        GameReportHelper.onEventCheckOut(contentType, contentName, contentId,
                contentNum, isVirtualCurrency, virtualCurrency,
                currency, isSuccess, currencyAmount);

        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoCheckout:content_type=" + contentType
                + " content_name:=" + contentName
                + " content_id=" + contentId
                + " content_num=" + contentNum
                + " is_virtual_currency=" + isVirtualCurrency
                + " virtual_currency=" + virtualCurrency
                + " currency=" + currency
                + " is_success=" + isSuccess
                + " currency_amount=" + currencyAmount);
    }

    @Override
    public void onEvent(String eventName, JSONObject json) {
        if (!reportEnabled) {
            return;
        }
        // json must not be null, because the log line calls json.toString() after the event has
        // been handed to onEventV3.
        AppLog.onEventV3(eventName, json);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->" + eventName + "-->" + json.toString());
    }

    @Override
    public void onLogin(String method, boolean isSuccess) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventLogin(method, isSuccess);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoLogin:method=" + method + " is_success:=" + isSuccess);
    }

    /**
     * Reports the constructor's decision only. It does not tell whether AppLog.init succeeded.
     */
    public boolean isEnabled() {
        return reportEnabled;
    }

    public void afterInit(){

    }

    /**
     * 创建角色
     */
    @Override
    public void onCreateRole(String roleId) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventCreateGameRole(roleId);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->onEventCreateGameRole:roleId=" + roleId);
    }

    /**
     * 注册
     * @param method 注册方式
     * @param isSuccess 是否注册成功
     */
    @Override
    public void onRegister(String method, boolean isSuccess) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventRegister(method, isSuccess);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoRegister:method=" + method + " is_success:=" + isSuccess);
    }

    public void onReady(){

    }

    /**
     * 访问账号
     * @param accountType 账号类型
     * @param isSuccess 访问是否成功
     */
    @Override
    public void onAccessAccount(String accountType, boolean isSuccess) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventAccessAccount(accountType, isSuccess);
        LogUtils.logInfoTagged(PLATFORM_NAME, "toutiao-->setTouTiaoAccessAcount:account_type=" + accountType + " is_success:=" + isSuccess);
    }

    /**
     * 开通渠道
     * @param paymentChannel 支付渠道
     * @param isSuccess 是否成功
     */
    @Override
    public void onAccessPaymentChannel(String paymentChannel, boolean isSuccess) {
        if (!reportEnabled) {
            return;
        }
        GameReportHelper.onEventAccessPaymentChannel(paymentChannel, isSuccess);
    }
}
