/*
 * Shows a user-agreement dialog whose body is a web page and whose width depends on orientation. A
 * config string may supply the title and the page URL; otherwise setUiBeforeShow builds a default
 * URL from the app's channel and app ids. Views and layouts are found by name through
 * getIdentifier. The page can ask, through ProtocolWebBridge, to open further links in
 * CommonWebActivity, and linkMode decides which web type those links carry.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.webview.SdkWebBridge;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.plugin.components.CommonWebActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 用户协议弹窗
 */

public class UserProtocolDialog extends BaseDialog<UserProtocolDialog> {

    /**
     * Width factor used in portrait; landscape uses the narrower LANDSCAPE_WIDTH_SCALE below.
     */
    private static final float PORTRAIT_WIDTH_SCALE = 0.85F;
    private static final float LANDSCAPE_WIDTH_SCALE = 0.55F;
    private TextView titleView;
    private TextView agreeButton;
    private RelativeLayout webContainer;
    private TextView disagreeButton;
    ActionCallback2 listener;
    /**
     * Empty until parseConfig fills it; while it is empty, the layout's own title text is kept.
     */
    private String title = "";
    /**
     * Empty means setUiBeforeShow builds the default URL.
     */
    private String url = "";
    /**
     * Chooses the web type for links opened from the page; it is read when the posted task runs,
     * not when the page asks.
     */
    private boolean linkMode = false;

    public UserProtocolDialog(Context context) {
        super(context, true);
    }

    public UserProtocolDialog( Context context, String config) {
        super(context, true);
        parseConfig(config);
    }

    /**
     * getIdentifier returns 0 when a name is not found; only an exception leads to the logged
     * message and the fixed fallback id.
     */
    private int getResourceId(String name, String type, Context context) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name,
                    type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("DemoSdk", "get resources exception. resources no found -->\n" +
                    "name --> " + name + "\ntype --> " + type);
            id = 2130706432;
        }
        return id;
    }

    private void openWebPage(Context context, String url, String type) {
        // An empty URL or a null context makes the call a no-op.
        if (TextUtils.isEmpty(url) || context == null) return;

        Intent intent = new Intent();
        intent.putExtra("webUrl", url);
        // An empty type is left off the intent entirely, so the opened page gets no web_type
        // extra.
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("web_type", type);
        }
        intent.setClass(context, CommonWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * Expects an object with a data object holding the title and agreement_dialog_web_page
     * strings. Parsing stops at the first missing key, so a data object holding only a title of T
     * sets the title to T but leaves url empty, and the default URL is then used.
     */
    private void parseConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject allData = new JSONObject(config);
                JSONObject data = allData.getJSONObject("data");
                title = data.getString("title");
                url = data.getString("agreement_dialog_web_page");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private int getLayoutId(String name, Context context) {
        int id = this.getResourceId(name, "layout", context);
        return id;
    }

    private int getViewId(String name, Context context) {
        int id = this.getResourceId(name, "id", context);
        return id;
    }

    public int getStringId(String name, Context context) {
        int id = this.getResourceId(name, "string", context);
        return id;
    }

    private static final String WEB_INTERFACE_NAME = "ThirdSdkWeb";

    /**
     * Returns this so calls can be chained.
     */
    public UserProtocolDialog setListener(ActionCallback2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * setUiBeforeShow resets this to false, so a true value set before the dialog is shown does
     * not last; it only applies when set afterwards.
     */
    public UserProtocolDialog setLinkMode(boolean isLink) {
        linkMode = isLink;
        return this;
    }

    public boolean isLinkMode() {
        return linkMode;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId("cksdk_dialog_user_protocol", mContext), null);
        titleView = view.findViewById(getViewId("rsdk_user_protocol_title", mContext));
        webContainer = view.findViewById(getViewId("rsdk_user_web_protocol_content", mContext));
        disagreeButton = view.findViewById(getViewId("rsdk_user_protocol_tv_disagree", mContext));
        agreeButton = view.findViewById(getViewId("rsdk_user_protocol_tv_confirm", mContext));
        //页面属性设置
        setCanceledOnTouchOutside(false);
        // Neither a back press nor a touch outside closes the dialog, so it ends only through an
        // explicit dismiss.
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        SdkWebViewHolder webViewHolder = new SdkWebViewHolder(mContext, false);
        // The web view is as wide as webContainer, but its height wraps the page content instead
        // of filling the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webContainer.addView(webViewHolder.getHolderView(), params);
        ProtocolWebBridge javaObj = new ProtocolWebBridge(mContext);
        webViewHolder.setWebJSObj(WEB_INTERFACE_NAME, javaObj);
        // With no URL from config, a default is built from the channel id, the app id and fixed
        // parameters through ParamSigner.buildUrl, then stored in url so later passes reuse it.
        if (TextUtils.isEmpty(url)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("cch_id", AppConfig.getChannelId(mContext));
            map.put("app_id", AppConfig.getAppId(mContext));
            map.put("papp_id", "0");
            map.put("type", "6");
            map.put("item", "0");
            map.put("os", "1");
            url = ParamSigner.buildUrl("https://portal.example/protocol", map);
        }

        webViewHolder.loadUrl(url);
        // For example, a landscape device passes 0.55 to widthScale and a portrait one passes
        // 0.85.
        float wScale = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE_WIDTH_SCALE : PORTRAIT_WIDTH_SCALE;
        widthScale(wScale);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        disagreeButton.setOnClickListener(new ProtocolTipListener(this));
        agreeButton.setOnClickListener(new CancelClickListener(this));
        setLinkMode(false);
    }

    /**
     * Inner class so it can read linkMode and call its dialog's openWebPage; openTemplate is the
     * only call it handles.
     */
    private class ProtocolWebBridge extends SdkWebBridge {

        public ProtocolWebBridge(Context context) {
            super(context);
        }

        @Override
        @JavascriptInterface
        public void openTemplate(final String url) {
            // An empty URL is ignored on the calling thread, before anything is posted.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // linkMode is read when this task runs: true adds the web_type_link type,
                        // and false passes an empty type that openWebPage leaves out.
                        if (linkMode) {
                            openWebPage(mContext, url, "web_type_link");
                        } else {
                            openWebPage(mContext, url, "");
                        }
                    } catch (Exception e) {
                        // Any failure while starting the page is printed and swallowed, so it
                        // never propagates out of this task to the handler thread.
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
