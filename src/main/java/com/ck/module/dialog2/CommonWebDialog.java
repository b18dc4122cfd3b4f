/*
 * Shows a full-screen dialog that hosts a web page and registers a JavaScript bridge for it.
 * Through the bridge the page can close the dialog, move through its history, open links in a
 * separate activity, sign or encrypt parameters with the app key, and finish an account deletion.
 * When the page asks for QQ or WeChat authorization, the bridge starts a Umeng platform-info
 * request. That request's listener calls the third-party login API, checks that the decrypted uid
 * matches the current account, and hands u_info and access_token back to the page through a
 * JavaScript callback. onCreateView sets the content frame that setUiBeforeShow later fills with
 * the web view, and bridge calls post their UI work to mHandler.
 */
package com.ck.module.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.EmojiUtil;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.module.auth.FWManager;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;
import com.ck.module.account2.AccountConfig;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.model.UserInfo;
import com.ck.msdk.model.LoginState;
import com.ck.plugin.components.CommonWebActivity;
import com.ck.sdk.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebDialog extends BaseDialog<CommonWebDialog> {

    /**
     * Also passed as the name with the bridge to setWebJSObj, so changing it changes how the
     * bridge is registered.
     */
    private static final String TAG = "ThirdSdkWeb";

    /**
     * Assigned in onCreateView; setUiBeforeShow adds the web view to it, so it must be set before
     * that call.
     */
    private FrameLayout contentLayout;
    /**
     * Applied to back-key cancelation in onCreateView; touches outside the dialog never close it,
     * whatever this flag says.
     */
    private boolean cancelable;
    /**
     * Loaded once, in setUiBeforeShow, after the bridge is registered.
     */
    private String url;
    /**
     * Created lazily by the auth listener and given the third-party unionId and the nickname with
     * emoji removed.
     */
    private AccountInfo userInfo;
    /**
     * Optional; null means dismissal notifies no one.
     */
    private FinishListener finishListener;
    /**
     * Created in setUiBeforeShow; the auth callbacks use it, and so do goBack and goForward, so
     * they depend on that method having run.
     */
    private SdkWebViewHolder webViewHolder;

    /**
     * Same as the four-argument constructor but with no finish listener.
     */
    public CommonWebDialog(Context context, boolean cancelable, String url) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
    }

    public CommonWebDialog(Context context, boolean cancelable, String url, FinishListener finishListener) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
        this.finishListener = finishListener;
    }

    /**
     * Turns the window into a borderless white full-screen surface with no dimming. The
     * transparent background drawable removes the default dialog frame, the decor view loses its
     * padding and is painted white, and the layout params are widened to MATCH_PARENT in both
     * directions. A null window skips all styling.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);
            // lp is edited in place and only takes effect through the setAttributes call at the
            // end of the block.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置沉浸模式
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setAttributes(lp);
        }
    }

    /**
     * Builds a new listener for each authorization request. onComplete is the only callback that
     * reaches the login API, and it handles QQ and WeChat only; any other platform is logged and
     * then ignored.
     */
    private UMAuthListener createAuthListener() {
        return new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.i(platform.toString() + "授权开始");
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null data map ends the callback with nothing logged or sent.
                if (data != null) {
                    String openId = data.get("openid");
                    String unionId = data.get("unionid");
                    String uid = data.get("uid");
                    String name = data.get("name");
                    String gender = data.get("gender");
                    String iconUrl = data.get("iconurl");

                    Logger.i(platform.toString() + "授权成功: openid:" + openId);
                    Logger.i(platform.toString() + "授权成功: unionid:" + unionId);
                    Logger.i(platform.toString() + "授权成功: uid:" + uid);
                    Logger.i(platform.toString() + "授权成功: name:" + name);
                    Logger.i(platform.toString() + "授权成功: gender:" + gender);
                    Logger.i(platform.toString() + "授权成功: iconUrl:" + iconUrl);

                    // The profile fields are packed into one JSON string that is sent as a single
                    // login argument; if a put fails it is only logged, so the object may be
                    // partial.
                    JSONObject otherInfo = new JSONObject();
                    try {
                        otherInfo.put("openid", openId);
                        otherInfo.put("unionid", unionId);
                        otherInfo.put("uid", uid);
                        // Emoji is stripped from the nickname both here and on userInfo, so both
                        // carry the same cleaned name.
                        otherInfo.put("name", EmojiUtil.removeEmoji(name));
                        otherInfo.put("gender", gender);
                        otherInfo.put("iconurl", iconUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // QQ登录
                    if (SHARE_MEDIA.QQ == platform) {
                        if(userInfo == null) {
                            userInfo = new AccountInfo();
                        }
                        userInfo.unionId = unionId;
                        userInfo.nickName = EmojiUtil.removeEmoji(name);


                        // The trailing arguments are a state flag ("1" when AppConfig reports
                        // login state "0", otherwise "2"), an empty string, the unionId, the
                        // profile JSON, and a platform code: "7" in this QQ branch and "4" in the
                        // WeChat branch below.
                        AccountApi.thirdPartyLogin(
                                mContext, new BaseHttpCallback() {
                                    @Override
                                    public void onDataReceived(HttpResponse response) {
                                        try {
                                            JSONObject json = new JSONObject(response.body);
                                            String uInfo = JsonUtil.getStringOrEmpty(json, "u_info");
                                            String accessToken = JsonUtil.getStringOrEmpty(json, "access_token");

                                            // u_info arrives encrypted with the app key. It is
                                            // decrypted here only to read uid, and the page still
                                            // receives the encrypted form.
                                            String decUInfo = SecureStringUtils.decryptUrlSafe(uInfo, AppConfig.getAppKey(mContext));
                                            JSONObject decJson = new JSONObject(decUInfo);
                                            String decUid = JsonUtil.getStringOrEmpty(decJson, "uid");

                                            // The authorized third-party account must map to the
                                            // same uid as the account now logged in. If not, a
                                            // toast is shown and nothing is passed to the page.
                                            if (!decUid.equals(AccountConfig.uid)) {
                                                ToastUtils.showShort(
                                                        mContext, mContext.getString(
                                                                ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                                return;
                                            }

                                            // Only u_info and access_token go back to the page, as
                                            // a JSON string wrapped in single quotes inside the
                                            // callBackQQLogin call.
                                            JSONObject result = new JSONObject();
                                            try {
                                                result.put("u_info", uInfo);
                                                result.put("access_token", accessToken);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // evaluateJavascript exists from API 19 (KITKAT).
                                            // Older versions load a javascript: URL instead, which
                                            // runs the same call without a return value.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                // The script's return value is handed to an empty
                                                // onResult, so it is effectively discarded.
                                                webViewHolder.getSdkWebView().evaluateJavascript("javascript:callBackQQLogin('" + result.toString() + "')", new ValueCallback() {
                                                    @Override
                                                    public void onReceiveValue(Object o) {
                                                        onResult((String) o);
                                                    }

                                                    public void onResult(String res) {
                                                    }
                                                });
                                            } else {
                                                webViewHolder.loadUrl("javascript:callBackQQLogin('" + result.toString() + "')");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void handleFailure(int code, String msg) {
                                        ToastUtils.showShort(
                                                mContext, mContext.getString(
                                                        ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                    }
                                }, AppConfig.getLoginState(mContext).equals("0") ? "1" : "2", "", unionId, otherInfo.toString(), "7");

                    } else if (SHARE_MEDIA.WEIXIN == platform) {
                        // 微信登录
                        if(userInfo == null) {
                            userInfo = new AccountInfo();
                        }
                        userInfo.unionId = unionId;
                        userInfo.nickName = EmojiUtil.removeEmoji(name);
                        // Same flow as the QQ branch. The only differences are platform code "4"
                        // and the page callback, callBackWeChatLogin.
                        AccountApi.thirdPartyLogin(
                                mContext, new BaseHttpCallback() {
                                    @Override
                                    public void onDataReceived(HttpResponse response) {
                                        try {
                                            JSONObject json = new JSONObject(response.body);
                                            String uInfo = JsonUtil.getStringOrEmpty(json, "u_info");
                                            String accessToken = JsonUtil.getStringOrEmpty(json, "access_token");
                                            String decUInfo = SecureStringUtils.decryptUrlSafe(uInfo, AppConfig.getAppKey(mContext));
                                            JSONObject decJson = new JSONObject(decUInfo);
                                            String decUid = JsonUtil.getStringOrEmpty(decJson, "uid");

                                            // Same uid check as the QQ branch: a mismatch shows a
                                            // toast and ends here.
                                            if(!decUid.equals(AccountConfig.uid)){
                                                ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                                return;
                                            }

                                            JSONObject result = new JSONObject();
                                            try {
                                                result.put("u_info", uInfo);
                                                result.put("access_token", accessToken);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                webViewHolder.getSdkWebView().evaluateJavascript(
                                                        "javascript:callBackWeChatLogin('" + result.toString() + "')",
                                                        new ValueCallback() {
                                                            @Override
                                                            public void onReceiveValue(Object o) {
                                                                onResult((String) o);
                                                            }

                                                            public void onResult(String res) {
                                                            }
                                                        });
                                            } else {
                                                webViewHolder.loadUrl(
                                                        "javascript:callBackWeChatLogin('" + result.toString() + "')");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void handleFailure(int code, String msg) {
                                        ToastUtils.showShort(mContext, mContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_tips_qq_wechat", mContext)));
                                    }
                                }, AppConfig.getLoginState(mContext).equals("0") ? "1" : "2", "", unionId, otherInfo.toString(), "4");
                    }
                }
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The error text is compared with one fixed message for the not-installed case,
                // which gets its own toast suggesting another way to deregister. Any other error
                // shows its raw message.
                Logger.i("授权失败：" + t.getMessage());
                if ("错误码：2008 错误信息：没有安装应用".equals(t.getMessage())) {
                    ToastUtils.showShort(mContext, "未安装该应用，请选择其它方式注销账号!");
                } else {
                    ToastUtils.showShort(mContext, "授权失败：" + t.getMessage());
                }
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelation is only logged, and the page is not told.
                Logger.i(platform.toString() + "授权取消");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before the window gets content, so the styling runs
        // before super.onCreate.
        applyWindowStyle();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView() {
        // The layout and view ids are looked up by name through ResourceUtils instead of compiled
        // R constants.
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_web_dialog", mContext), null);
        contentLayout = (FrameLayout) view.findViewById(ResourceUtils.getIdId("rsdk_common_wd_content_fl", mContext));
        // The back key follows the constructor flag, but outside touches never cancel.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        // Every dismissal, whether from the bridge, the back key or the deletion flow, reaches
        // finishListener through this one listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Built here, once contentLayout exists, and sized to fill that frame.
        webViewHolder = new SdkWebViewHolder(mContext, true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webViewHolder.getHolderView(), lp);

        WebBridge webBridge = new WebBridge(mContext);
        // The bridge is registered before the URL loads, so it is already in place when the page's
        // scripts first run.
        webViewHolder.setWebJSObj(TAG, webBridge);
        webViewHolder.loadUrl(url);
    }

    private class WebBridge extends SdkWebBridge implements CommonWebInterface {
        public WebBridge(Context context) {
            super(context);
        }

        /*
         * 关闭 弹窗
         * */
        @Override
        @JavascriptInterface
        public void enClose() {
            // Dismisses on the handler thread; cancelDeleteAccount below does the same and also
            // writes a log line.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebDialog.this.dismiss();
                }
            });
        }

        /*
         * 取消注销 关闭弹窗
         * */
        @JavascriptInterface
        public void cancelDeleteAccount() {
            printLog("cancelDeleteAccount --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebDialog.this.dismiss();
                }
            });
        }

        /*
         * 销毁成功
         * */
        @JavascriptInterface
        public void finishDeleteAccount() {
            // Order matters here. Login state is cleared and the deleted account is dropped from
            // the stored list before dismiss and onLogoutDone run, so that work sees the updated
            // storage. FWManager's dialog is closed as well.
            printLog("finishDeleteAccount --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 注销登陆
                    AppConfig.setLoginState(mContext, "");
                    // 查询其他账号列表
                    ArrayList<UserInfo> userList = AccountPrefs.loadUsers(mContext);
                    // A null or empty list skips removal, and at most one entry, the first, is
                    // removed.
                    if (userList != null && userList.size() != 0) {
                        // 列表首位是当前（已注销）的账号，将其移除
                        AccountPrefs.removeUser(mContext, userList.get(0));
                    }

                    ToastUtils.showShort(mContext, mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_success_tips", mContext)));

                    CommonWebDialog.this.dismiss();
                    FWManager.dismissDialog();
                    LoginManager.getInstance().onLogoutDone();
                }
            });
        }

        /*
         * QQ - 互联 - 登录/绑定
         * */
        @JavascriptInterface
        public void invokeQQLogin() {
            printLog("invokeQQLogin --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // QQ authorization starts only when sdk_umeng_conf.ini exists, holds a
                    // non-empty UMAppKey, and third-party login is enabled; otherwise a "no QQ"
                    // toast is shown. mContext must be an Activity here, or the cast throws.
                    Properties configFile = JsonUtils.loadProperties(mContext, "sdk_umeng_conf.ini");
                    if (configFile != null && configFile.containsKey("UMAppKey")
                            && !TextUtils.isEmpty(configFile.getProperty("UMAppKey"))
                            && LoginState.thirdLoginEnabled) {
                        UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ, createAuthListener());
                    } else {
                        ToastUtils.showShort(mContext, mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_without_qq", mContext)));
                    }
                }
            });
        }

        @JavascriptInterface
        public void invokeTapTapLogin() {
            printLog("invokeTapTapLogin --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /*
         * 微信 - 互联 - 注销
         * */
        @JavascriptInterface
        public void invokeWeChatLogin() {
            printLog("invokeWeChatLogin --> ");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Same gate as invokeQQLogin, but it requests WEIXIN and uses the "no WeChat"
                    // toast on failure.
                    Properties configFile = JsonUtils.loadProperties(mContext, "sdk_umeng_conf.ini");
                    if (configFile != null && configFile.containsKey("UMAppKey")
                            && !TextUtils.isEmpty(configFile.getProperty("UMAppKey"))
                            && LoginState.thirdLoginEnabled) {
                        UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, createAuthListener());
                    } else {
                        ToastUtils.showShort(mContext, mContext.getResources().getString(ResourceUtils.getStringId("rsdk_written_off_without_wechat", mContext)));
                    }
                }
            });
        }

        /*
         * 使用网页链接构建的模板渲染,直接以 web 形式 打开 本地处理的url
         * */
        @Override
        @JavascriptInterface
        public void openTemplate(final String url) {
            // Opens the link in a new CommonWebActivity in link mode instead of inside this
            // dialog. An empty url does nothing, and a launch error is only logged.
            printLog("openTemplate do. url --> " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // web 网页 网页为链接格式
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent();
                            intent.putExtra("webUrl", url);
                            intent.putExtra("web_type", "web_type_link");
                            intent.setClass(mContext, CommonWebActivity.class);
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Parses the JSON object into a map, decrypts its decodeUinfo value with the app key, and
         * merges the decrypted fields over it. Decrypted keys overwrite input keys with the same
         * name, and decodeUinfo itself is kept. Example: {"a":"1","decodeUinfo":X}, where X
         * decrypts to {"uid":"9"}, returns a JSON object with a, uid and decodeUinfo. Empty input
         * returns null.
         */
        @JavascriptInterface
        public String getSDKParamsUser(String jsonParams) {
            printLog("getSDKParamsUser --> ");

            if (TextUtils.isEmpty(jsonParams)) {
                return null;
            }

            Map<String, String> data = JsonUtils.toMap(jsonParams);
            Map<String, String> decodeUinfo = JsonUtils.toMap(SecureStringUtils.decryptUrlSafe(data.get("decodeUinfo"), AppConfig.getAppKey(mContext)));
            data.putAll(decodeUinfo);
            return JsonUtils.toJson((HashMap<String, String>) data);
        }

        @Override
        @JavascriptInterface
        public void goBack() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (webViewHolder != null && webViewHolder.getSdkWebView() != null && webViewHolder.getSdkWebView().canGoBack()) {
                        webViewHolder.getSdkWebView().goBack();
                    } else {
                        CommonWebDialog.this.dismiss();
                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void goForward() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (webViewHolder != null && webViewHolder.getSdkWebView() != null && webViewHolder.getSdkWebView().canGoForward()) {
                        webViewHolder.getSdkWebView().goForward();
                    }
                }
            });
        }

        /**
         * These interface methods do nothing in this dialog; showTitleBar, hideTitleBar,
         * showSmallScreen and showFullScreen are all empty.
         */
        @Override
        public void showTitleBar(String title) {

        }

        @Override
        public void hideTitleBar() {

        }

        @Override
        public void showSmallScreen() {

        }

        @Override
        public void showFullScreen() {

        }

        /**
         * 根据传递的 Key-Value 集合 做签名 并返回
         */
        @JavascriptInterface
        public String getSDKParamsSign(String jsonParams) {
            printLog("getSDKParamsSign --> ");

            if (TextUtils.isEmpty(jsonParams)) {
                return null;
            }

            // signType is removed before signing, so it never takes part in the signature. For
            // example, {"a":"1","signType":"x"} is signed as {"a":"1"}. Empty input returns null.
            Map<String, String> signs = JsonUtils.toMap(jsonParams);
            if (signs.containsKey("signType")) {
                signs.remove("signType");
            }
            return ParamSigner.sign((HashMap<String, String>) signs, AppConfig.getAppKey(mContext));
        }

        /**
         * 开放UInfo encode 接口
         */
        @JavascriptInterface
        public String getSDKParamsUInfo(String jsonParams) {
            printLog("getSDKParamsUInfo --> ");

            // Encrypts the raw string with the same app key used by the decrypt calls above, and
            // does not check for empty input first.
            return SecureStringUtils.encryptUrlSafe(jsonParams, AppConfig.getAppKey(mContext));
        }
    }

    /**
     * Called from the dismiss listener each time the dialog is dismissed.
     */
    public interface FinishListener {
        public void onFinish();
    }
}
