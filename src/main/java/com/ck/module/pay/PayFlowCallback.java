/*
 * Receives the reply to the order-creation request started by PayManager.pay. A failure goes to
 * handleRequestError with the error number and message; a success passes the reply's data string
 * to showWebPay, together with the captured activity.
 */
package com.ck.module.pay;

import android.app.Activity;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class PayFlowCallback extends BaseHttpCallback {

  final PayManager manager;
  final Activity activity;

  PayFlowCallback(PayManager manager, Activity activity) {
    super();
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public void handleFailure(int errorNo, String msg) {
    manager.handleRequestError(activity,errorNo, msg);
  }

  @Override
  public void onDataReceived(HttpResponse data) {
    manager.showWebPay(activity,data.data);
  }

}
