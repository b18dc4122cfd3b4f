/*
 * Drives an in-app payment. pay stores the caller's callback and asks the server to create an
 * order, and PayFlowCallback then routes the reply to handleRequestError on failure or to
 * showWebPay on success. showWebPay turns the returned trade_data into URL parameters, registers
 * the order with OrderPayHelper when a tracker is enabled, and shows a PayWebDialog that receives
 * the same callback. The callback field is shared with the prompt listeners, which report the
 * outcome for error codes that first show a dialog. startSwitchPay is a separate static path that
 * builds a similar dialog from a given host and raw trade JSON.
 */
package com.ck.module.pay;

import android.app.Activity;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.module.dialog.TipsDialog;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;
import com.ck.sdk.payinfo.PayInfoBean;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/** The type Pay manager. */
public class PayManager {

  /**
   * Volatile, so the unlocked read in getInstance sees a fully built instance published by
   * createInstance.
   */
  private static volatile PayManager instance;

  private PayManager() {}

  /**
   * Gets instance.
   *
   * @return the instance
   */
  public static PayManager getInstance() {
    // Fast path without locking; only calls that see null fall through to createInstance, which
    // checks again under the class lock.
    return instance == null ? createInstance() : instance;
  }

  /**
   * Set by pay and read by handleRequestError, showWebPay and the prompt listeners, so pay must
   * run before any of them.
   */
  RSActionCallback callback;

  /**
   * The dialog opened by showWebPay, kept so that a later showWebPay can dismiss it before opening
   * a new one. startSwitchPay does not use it.
   */
  private PayWebDialog payDialog;

  /**
   * Handle pay error.
   *
   * @param code the error code
   * @param msg the error msg
   */
  void handleRequestError(final Activity mContext, int code, final String msg) {
    TipsDialog dialog = null;
    // Codes -5014 and 5014 show a two-button prompt and return, leaving the failure report to
    // VerifyBindListener or TradeConfirmListener. Codes -5021 to -5024 show a TipsDialog and then
    // fall through to onFailed. Any other code, for example 500, goes straight to
    // callback.onFailed(msg).
    switch (code) {
      case -5014: {
        // This localized tip, not the server msg, is what VerifyBindListener later reports through
        // onFailed.
        String verifyTips =
            mContext.getString(ResourceUtils.getStringId("rsdk_common_not_verify_pay_tips", mContext));
        DialogUtil.showTips(
          mContext,
          true,
          verifyTips,
          mContext.getString(ResourceUtils.getStringId("rsdk_common_next_time", mContext)),
          mContext.getString(ResourceUtils.getStringId("rsdk_common_goto_verify", mContext)),
          new VerifyBindListener(PayManager.this, verifyTips,mContext));
        return;
      }
      case 5014:
        DialogUtil.showTips(
          mContext,
          true,
          msg,
          mContext.getString(ResourceUtils.getStringId("rsdk_common_cancel", mContext)),
          mContext.getString(ResourceUtils.getStringId("rsdk_common_goto_bind", mContext)),
          new TradeConfirmListener(PayManager.this,msg));
        return;
      case -5021:
      case -5022:
      case -5023:
      case -5024:
        dialog =
            new TipsDialog(
              mContext,
              true,
              "type",
              msg,
              new PromptNoopListener(PayManager.this));
        dialog.show();
        break;
    }

    callback.onFailed(msg);
  }

  private void requestPayOrder(Activity activity, PayInfoBean trade) {
    // The reply returns through PayFlowCallback, which keeps this manager and the activity for the
    // follow-up dialogs.
    OrderRequests.createOrder(activity, trade, new PayFlowCallback(PayManager.this,activity));
  }

  void showWebPay(Activity context, String payData) {
    String tradeOrderNo;
    HashMap<String, String> tradeData = new HashMap<>();
    try {
      // payData must be a JSON object holding a trade_data object. Each trade_data value is read
      // as a string and URL-encoded as UTF-8, so "gem pack" becomes "gem+pack".
      JSONObject payDataJson = new JSONObject(payData);
      JSONObject tradeJson = payDataJson.getJSONObject("trade_data");

      Iterator<String> keys = tradeJson.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (tradeJson.has(key)) {
          tradeData.put(key, URLEncoder.encode(tradeJson.getString(key), "UTF-8"));
        }
      }

      // mht_trade_no and trade_amt are required. A missing key, or an amount that
      // Double.parseDouble rejects, throws into the catch below, which reports the parse failure
      // and opens no dialog.
      tradeOrderNo = tradeJson.getString("mht_trade_no");

      TurboReporter.getInstance(context).onOrderSubmit(Double.parseDouble(tradeJson.getString("trade_amt")));
      // The order is saved and polled through OrderPayHelper only when at least one of the three
      // trackers is enabled.
      if (TurboReporter.getInstance(context).isEnabled()
          || GdtTrackerImpl.getInstance(context).isEnabled()
          || ToutiaoTrackerImpl.getInstance(context).isEnabled()) {
        PayInfoBean trade = new PayInfoBean();
        trade.setOrderNo(tradeJson.getString("mht_trade_no"));
        trade.setMoney(tradeJson.getString("trade_amt"));
        OrderPayHelper.getInstance(context).saveOrder(context, trade);
        OrderPayHelper.getInstance(context).startQuery(trade, true);
      }
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFailed("server pay data parse exception!");
      return;
    }

    // 拼装url
    tradeData.put("m_ext", "ThirdSdkPay");
    tradeData.put("access_token", AccountConfig.token);
    tradeData.put("md_id", AppConfig.getMdId(context));
    tradeData.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
    // The fixed keys added just above are put after the trade_data copy, so they replace any
    // trade_data entries with the same names before the URL is built on paycenterUrl.
    String formatUrl =
        ParamSigner.buildUrl(ServerConfig.paycenterUrl, tradeData);

    // 如果Dialog对象不为空 并且目前正在显示
    if (payDialog != null) {
      if (payDialog.isShowing()) {
        payDialog.dismiss();
      }
      payDialog = null;
    }

    // Any earlier showWebPay dialog was dismissed above, so only one of these is kept at a time;
    // the new one receives the shared callback and the order number.
    payDialog = new PayWebDialog(context, formatUrl, callback, tradeOrderNo);

    payDialog.show();
  }

  /**
   * Unlike showWebPay, payData here is the trade object itself rather than a wrapper holding
   * trade_data. The host comes from the caller, access_token is read from AppConfig, no tracker
   * reporting happens, and the dialog is not stored in payDialog, so an earlier one is not
   * dismissed.
   */
  public static void startSwitchPay(Activity context, String host, String payData, RSActionCallback callback) {
    String tradeOrderNo;
    HashMap<String, String> tradeData = new HashMap<>();
    try {
      JSONObject tradeJson = new JSONObject(payData);

      Iterator<String> keys = tradeJson.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (tradeJson.has(key)) {
          tradeData.put(key, URLEncoder.encode(tradeJson.getString(key), "UTF-8"));
        }
      }

      tradeOrderNo = tradeJson.getString("mht_trade_no");
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFailed("server pay data parse exception!");
      return;
    }

    // 拼装url
    tradeData.put("m_ext", "SwitchPay");
    tradeData.put("access_token", AppConfig.getAccessToken(context));
    tradeData.put("md_id", AppConfig.getMdId(context));
    tradeData.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
    String formatUrl = ParamSigner.buildUrl(host, tradeData);

    PayWebDialog dialog = new PayWebDialog(context, formatUrl, callback, tradeOrderNo);

    dialog.show();
  }

  private static PayManager createInstance() {
    synchronized (PayManager.class) {
      // The second check under the lock stops two threads that both saw null from building two
      // managers.
      if (instance == null) {
        instance = new PayManager();
      }
      return instance;
    }
  }

  /**
   * Pay.
   *
   * @param activity the activity
   * @param trade the trade
   * @param callback the event callback
   */
  public void pay(Activity activity, PayInfoBean trade, RSActionCallback callback) {
    // Replaced on every call, so a flow that is still running reports its later failures to the
    // newest callback.
    this.callback = callback;
    requestPayOrder(activity, trade);
  }

  public void clearCallback() {
    callback = null;
  }
}
