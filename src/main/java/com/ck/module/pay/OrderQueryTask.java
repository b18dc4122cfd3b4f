/*
 * Runs one payment-status query for a saved order and decides what happens to the order from the
 * reply. A reply whose trans_info has notify_state 1 counts as paid: the purchase is reported to
 * the three trackers and the order is removed from the saved list. Any other reply, or an HTTP
 * failure, either asks the helper to schedule another query with the remaining count when retry is
 * set, or removes the order at once when it is not. The chain ends when scheduleQuery receives 0.
 */
package com.ck.module.pay;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtil;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;
import com.ck.sdk.payinfo.PayInfoBean;

import org.json.JSONObject;

class OrderQueryTask implements Runnable {

    final Context context;
    final PayInfoBean payInfo;
    final String orderNo;
    /**
     * Set from isLoading: true keeps polling after an unpaid answer or a failure, false drops the
     * order after the first one.
     */
    final boolean retry;
    /**
     * Already reduced by one in scheduleQuery; it is passed unchanged on retry, and scheduleQuery
     * reduces it again.
     */
    final int retriesLeft;
    final OrderPayHelper helper;

    OrderQueryTask(OrderPayHelper helper, Context context, PayInfoBean payInfoEntity, String orderNo, boolean isLoading, int retriesLeft) {

        this.helper = helper;
        this.context = context;
        this.payInfo = payInfoEntity;
        this.orderNo = orderNo;
        this.retry = isLoading;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public void run() {
        OrderRequests.queryOrder(context, payInfo, new BaseHttpCallback() {
            @Override
            public void onDataReceived(HttpResponse response) {

                if (!TextUtils.isEmpty(response.body) && response.body.indexOf("{") >= 0 && response.body.lastIndexOf("}") > response.body.indexOf("{")) {
                    String content = response.body;
                    // Trims anything outside the outermost braces so that only the JSON object is
                    // parsed; for example, x{"a":1}y becomes {"a":1}.
                    content = content.substring(content.indexOf("{"), content.lastIndexOf("}") + 1);
                    // True when nothing lies between the braces, as with a body of {}, which is
                    // then handled like an unpaid reply.
                    boolean isEmpty = TextUtils.isEmpty(response.body.substring(response.body.indexOf("{") + 1, response.body.lastIndexOf("}")));
                    String amt = "";
                    String app_subject_id = "";
                    String app_subject = "";
                    boolean paid = false;

                    try {
                        // trans_info must exist, must not be the text "null" and must not be
                        // empty; otherwise the reply goes to the retry-or-remove branch below.
                        if (!isEmpty && new JSONObject(content).has("trans_info")
                                && !new JSONObject(content).getString("trans_info").equals("null")
                                && !TextUtils.isEmpty(new JSONObject(content).getString("trans_info"))) {

                            // If trans_info is not an object, getJSONObject throws and the catch
                            // applies the same retry-or-remove rule as an unpaid reply.
                            JSONObject obj = new JSONObject(content).getJSONObject("trans_info");
                            if (obj != null && obj.has("amt")) {
                                amt = obj.getString("amt");
                            }
                            if (obj != null && obj.has("app_subject_id")) {
                                app_subject_id = obj.getString("app_subject_id");
                            }
                            if (obj != null && obj.has("app_subject")) {
                                app_subject = obj.getString("app_subject");
                            }
                            // Only a value of 1 counts as paid; any other result goes to the
                            // retry-or-remove branch.
                            if (obj != null && JsonUtil.getIntOrZero(obj, "notify_state") == 1) {
                                LogUtils.logInfoTagged(OrderPayHelper.TAG, "支付成功-->orderNo: " + orderNo);
                                paid = true;
                                ToutiaoTrackerImpl.getInstance(context).onPurchase("支付", app_subject, app_subject_id, 1, "", "CNY", true, orderNo, amt);
                                // parseDouble throws on an empty or non-numeric amt; the catch
                                // then skips the GDT report and removes the order.
                                TurboReporter.getInstance(context).onPay(orderNo, Double.parseDouble(amt));
                                GdtTrackerImpl.getInstance(context).onPurchase("支付", app_subject, app_subject_id, 1, "", "CNY", orderNo, amt, true);

                                // Removing the order on success keeps later loadOrders and
                                // startQueries calls from querying it again.
                                helper.removeOrder(helper.context, orderNo);

                            } else {

                                if (OrderQueryTask.this.retry) {
                                    LogUtils.logInfoTagged(OrderPayHelper.TAG, "订单" + orderNo + "查询剩余次数：" + retriesLeft);
                                    helper.scheduleQuery(OrderQueryTask.this.context, OrderQueryTask.this.retriesLeft, OrderQueryTask.this.payInfo, OrderQueryTask.this.orderNo, OrderQueryTask.this.retry);
                                } else {
                                    LogUtils.logInfoTagged(OrderPayHelper.TAG, "支付失败，删除订单：" + orderNo);
                                    helper.removeOrder(helper.context, orderNo);
                                }
                            }

                        } else {

                            if (OrderQueryTask.this.retry) {
                                LogUtils.logInfoTagged(OrderPayHelper.TAG, "订单" + orderNo + "查询剩余次数：" + retriesLeft);
                                helper.scheduleQuery(OrderQueryTask.this.context, OrderQueryTask.this.retriesLeft, OrderQueryTask.this.payInfo, OrderQueryTask.this.orderNo, OrderQueryTask.this.retry);
                            } else {
                                LogUtils.logInfoTagged(OrderPayHelper.TAG, "支付失败，删除订单：" + orderNo);
                                helper.removeOrder(helper.context, orderNo);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (paid) {
                            helper.removeOrder(helper.context, orderNo);
                        } else {
                            handleFailure(0, String.valueOf(e));
                        }
                    }
                } else {
                    handleFailure(0, "empty or malformed reply");
                }

            }

            @Override
            public void handleFailure(int statusCode, String errorMsg) {

                // HTTP failures follow the same retry-or-remove rule as an unpaid reply and use
                // the same remaining count.
                if (OrderQueryTask.this.retry) {
                    LogUtils.logInfoTagged(OrderPayHelper.TAG, "订单" + orderNo + "查询剩余次数：" + retriesLeft);
                    helper.scheduleQuery(OrderQueryTask.this.context, OrderQueryTask.this.retriesLeft, OrderQueryTask.this.payInfo, OrderQueryTask.this.orderNo, OrderQueryTask.this.retry);
                } else {
                    LogUtils.logInfoTagged(OrderPayHelper.TAG, "支付失败，删除订单：" + orderNo);
                    helper.removeOrder(helper.context, orderNo);
                }
            }
        });
    }
}
