/*
 * Full-screen dialog that hosts the payment page in an SdkWebViewHolder. onCreate prepares a
 * transparent, untitled, full-screen window before the base class runs. onCreateView inflates the
 * layout and keeps its content frame, which setUiBeforeShow then fills with the web view;
 * setUiBeforeShow also exposes a PayJsBridge to the page and loads the URL. The bridge tasks and
 * the back-key prompt read webViewHolder and callback from this dialog and end the flow by
 * dismissing it.
 */
package com.ck.module.pay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.module.track.TrackManager;

public class PayWebDialog extends BaseDialog<PayWebDialog> {

  private FrameLayout contentFrame;
  /**
   * Package-private so that GoBackTask, GoForwardTask and WeixinPayTask can drive the web view; it
   * stays null until setUiBeforeShow runs.
   */
  SdkWebViewHolder webViewHolder;
  private String url;
  /**
   * The caller's result callback. It may be null, and every task or listener shown here checks it
   * before reporting success, failure or cancel.
   */
  RSActionCallback callback;
  private String orderNo;

  private static final String JS_BRIDGE_NAME = "ThirdSdkPay";

  public PayWebDialog(Activity context, String url, RSActionCallback callback, String orderNo) {
    super(context, false, "pay");
    this.url = url;
    this.callback = callback;
    this.orderNo = orderNo;
  }

  private void initWindow() {
    Window window = getWindow();

    if (window == null) return;

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
    getWindow().setBackgroundDrawable(colorDrawable);

    // make sdk view full screen
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

    // From API 28 the decor view is also laid out as if the status bar were hidden; older versions
    // keep only the flags set above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    {
      // let the content extend into the display cutout area
      layoutParams = window.getAttributes();
      layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      window.setAttributes(layoutParams);
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    window.setAttributes(layoutParams);
  }

  final void showToast(final String tips) {
    ToastUtils.showShort(mContext, tips);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature is accepted only before content is added, so initWindow must run before
    // super.onCreate.
    initWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView() {
    View rootView =
        LayoutInflater.from(mContext)
            .inflate(ResourceUtils.getLayoutId("cksdk_pay_dialog_layout", mContext), null);
    // setUiBeforeShow adds the web view to this frame, so this method must have run first.
    contentFrame =
        rootView.findViewById(ResourceUtils.getIdId("rsdk_pay_dl_content_fl", mContext));
    return rootView;
  }

  @Override
  public void setUiBeforeShow() {
    this.setCanceledOnTouchOutside(false);
    // Neither outside taps nor the back key close the dialog on their own; back is routed to
    // BackKeyListener, which asks the user to confirm.
    this.setCancelable(false);
    this.setOnKeyListener(new BackKeyListener(this));

    this.webViewHolder = new SdkWebViewHolder(this.mContext, true);
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    contentFrame.addView(webViewHolder.getHolderView(), layoutParams);
    PayJsBridge jsHandler = new PayJsBridge(this, mContext);
    // The page reaches the bridge's methods under this name, which is the same string that
    // showWebPay sends as m_ext.
    webViewHolder.setWebJSObj(JS_BRIDGE_NAME, jsHandler);
    webViewHolder.loadUrl(this.url);
  }

  @Override
  public void show() {
    super.show();
    // Logged after super.show, so the event follows the dialog actually being shown.
    TrackManager.nodeLog(mContext,"show_pay_index");
  }
}
