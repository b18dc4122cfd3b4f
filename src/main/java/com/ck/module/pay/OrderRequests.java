/*
 * Builds and sends the two server requests of the payment flow. createOrder fills a form from the
 * PayInfoBean, the device id, the login token and the SDK and app versions, has ParamSigner sign
 * it, and posts it to ServerConfig.createOrderUrl; in PayManager's flow the callback is a
 * PayFlowCallback. queryOrder sends a short GET with a timestamp in seconds, the channel and app
 * ids and the order number, signed with the app's sign key.
 */
package com.ck.module.pay;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.module.account2.AccountConfig;
import com.ck.open.common.AppUtils;
import com.ck.sdk.payinfo.PayInfoBean;

import java.util.HashMap;
import java.util.Map;

/** The type Order requests. */
public class OrderRequests {

  /**
   * Create order.
   *
   * @param context the context
   * @param trade the trade
   * @param callback the callback
   */
  public static void createOrder(
      Context context, PayInfoBean trade, BaseHttpCallback callback) {
    HashMap<String, String> postData = new HashMap<>();
    postData.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
    postData.put("access_token", AccountConfig.token);
    postData.put("order_money", trade.getMoney());
    postData.put("app_order_no", trade.getOrderNo()); // 游戏订单号
    postData.put("role_name", trade.getRoleName());
    postData.put("role_level", trade.getRoleLevel());
    postData.put("role_id", trade.getRoleId());
    postData.put("sid", trade.getServerId());
    postData.put("sname", trade.getServerName());
    postData.put("app_subject", trade.getOrderName()); // 商品名称
    postData.put("app_ext", trade.getOrderExt());
    postData.put("sdk_ver",AppConfig.getSdkVersion(context));
    postData.put("os","android");
    postData.put("app_ver", AppUtils.getAppVersionName(context));
    // prepare_id is sent only when it is non-empty: a null or empty value leaves the key out of
    // the form entirely.
    if (!TextUtils.isEmpty(trade.getPrepareId())){
      postData.put("prepare_id",trade.getPrepareId());
    }

    // Runs after every field is in postData, so the signer sees the complete form.
    ParamSigner.sign(context,postData);

    HttpClient.post2(ServerConfig.createOrderUrl, postData, callback);
  }

  /**
   * Query order.
   *
   * @param context the context
   * @param trade the trade
   * @param callback the callback
   */
  public static void queryOrder(
      Context context, PayInfoBean trade, BaseHttpCallback callback) {
    HashMap<String, String> param = new HashMap<>();
    // Seconds as a decimal string: 12345678 ms becomes "12345".
    param.put("tm", ""+System.currentTimeMillis()/1000);
    param.put("cch_id", AppConfig.getCchId(context));
    param.put("app_id", AppConfig.getAppId(context));
    param.put("order_no", trade.getOrderNo());
    // Unlike createOrder, this request is signed with the key taken from AppConfig.getSignKey.
    ParamSigner.appendSign(param,AppConfig.getSignKey(context));

    HttpClient.get2(ServerConfig.orderQueryUrl, param, callback);
  }
}
