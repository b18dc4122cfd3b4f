/*
 * Shows a web page full screen with the screen kept on, under a header bar, and gives the page a
 * JavaScript bridge. onCreate hides the system bars and reads the "url" and "name" extras. It then
 * inflates the layout; initView wires the header, and initWebView puts the SdkWebViewHolder view
 * in the content area, registers the bridge under ThirdSdkWeb and loads the URL. The header back
 * button, the back key and the page's goBack call share one rule: go back in web history when
 * there is history, otherwise finish. Page status callbacks show the back button only while
 * history exists, and the bridge lets the page toggle the title bar, navigate, close the screen
 * and read SDK values.
 */
package com.ck.plugin.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;
import com.ck.framework.webview.SdkWebViewHolder;

/**
 * The holder, the views and the extras are kept in fields so that the click listeners, the status
 * callback and the bridge can still reach them after onCreate returns.
 */
public class AliphoneAuthWebActivity extends Activity {

    /**
     * Global name under which the page's JavaScript reaches WebPayInterface, so page scripts must
     * use exactly this name.
     */
    private static final String JAVASCRIPT_OBJ_NAME = "ThirdSdkWeb";
    public static final String WEB_URL = "webUrl";
    public static final String WEB_TYPE = "web_type";

    /**
     * Created in initWebView and null before then, which is why every access below checks it
     * first.
     */
    private SdkWebViewHolder sdkWebViewHolder;

    private RelativeLayout headerContentRl;
    private ImageButton backIBtn;
    private ImageButton closeIBtn;
    private TextView titleTv;
    private RelativeLayout contentRl;

    private String targetUrl;
    /**
     * Title taken from the "name" extra; when it is absent the title text stays as the layout
     * defines it.
     */
    private String mName;
    /**
     * Set to this in onCreate before any lookup, because ResourceUtils resolves the layout id and
     * every view id through it.
     */
    private Activity mActivity;

    /**
     * 隐藏底部导航栏
     */
    private void doHideSoftKey() {
        // 隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // FLAG_FULLSCREEN hides the status bar at window level, and the flags below also hide the
        // navigation bar and let content lay out beneath both bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment and then hide them again,
        // instead of clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Applied once here; onWindowFocusChanged applies the same set again each time the window
        // regains focus.
        decorView.setSystemUiVisibility(uiOptions);
        // 保持屏幕不锁屏
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Ids are resolved by name at run time, so each name must exist in the layout inflated in
        // onCreate, or the field stays null and the calls below throw.
        headerContentRl = (RelativeLayout) findViewById(ResourceUtils.getIdId("rsdk_common_wl_header_rl", mActivity));
        backIBtn = (ImageButton) findViewById(ResourceUtils.getIdId("rsdk_common_wl_back_btn", mActivity));
        titleTv = (TextView) findViewById(ResourceUtils.getIdId("rsdk_common_wl_title_tv", mActivity));
        closeIBtn = (ImageButton) findViewById(ResourceUtils.getIdId("rsdk_common_wl_close_btn", mActivity));
        contentRl = (RelativeLayout) findViewById(ResourceUtils.getIdId("rsdk_common_wl_content_rl", mActivity));

        // The header always starts visible, and the page can hide it later through hideTitleBar.
        headerContentRl.setVisibility(View.VISIBLE);
        // A missing "name" extra skips setText and keeps the layout's text.
        if (mName != null) {
            titleTv.setText(mName);
        }
        //返回
        backIBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through web history first, so this button closes the screen only when
                // there is no earlier page.
                if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
                    sdkWebViewHolder.getSdkWebView().goBack();
                } else {
                    finish();
                }
            }
        });
        //关闭
        closeIBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ignores history and always ends the activity.
                finish();
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        sdkWebViewHolder = new SdkWebViewHolder(mActivity, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The holder's view fills contentRl, so initView must already have found contentRl.
        contentRl.addView(sdkWebViewHolder.getHolderView(), layoutParams);
        //设置hook
        WebPayInterface webInterface = new WebPayInterface(mActivity);
        // Registered before loadUrl below, so the first page that loads can already call
        // ThirdSdkWeb.
        sdkWebViewHolder.setWebJSObj(JAVASCRIPT_OBJ_NAME, webInterface);
        //状态回调
        sdkWebViewHolder.setStatusCallback(new SdkWebViewHolder.StatusCallback() {
            @Override
            public void onPageStartLoad() {
                // All three callbacks repeat this check, so the back button shows only while web
                // history exists and stays gone on the first page.
                if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
                    backIBtn.setVisibility(View.VISIBLE);
                } else {
                    backIBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinish() {
                if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
                    backIBtn.setVisibility(View.VISIBLE);
                } else {
                    backIBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestFocus() {
                if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
                    backIBtn.setVisibility(View.VISIBLE);
                } else {
                    backIBtn.setVisibility(View.GONE);
                }
            }
        });
        //加载url
        sdkWebViewHolder.loadUrl(targetUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkWebViewHolder != null) {
            // Passes activity results to the holder; a result that arrives before initWebView has
            // created the holder is dropped.
            sdkWebViewHolder.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Same back-or-finish rule as the header back button.
        if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
            sdkWebViewHolder.getSdkWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before the layout is inflated.
        doHideSoftKey();

        //初始化变量
        mActivity = this;
        //获取目标URL
        targetUrl = getIntent().getStringExtra("url");
        // A missing "url" extra leaves targetUrl null, and that value is passed to loadUrl as it
        // is.
        mName = getIntent().getStringExtra("name");
        // mActivity has to be assigned before this line, since this layout lookup and every id
        // lookup in initView go through it.
        setContentView(ResourceUtils.getLayoutId("cksdk_common_web_layout", mActivity));

        // initView must come after setContentView so findViewById can see the inflated views.
        initView();

        // initWebView must follow initView because it uses contentRl and backIBtn.
        initWebView();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY exists only from API 19, hence the version check; losing focus changes
        // nothing.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    //SDK提供给WEB的hook
    private class WebPayInterface extends SdkWebBridge implements CommonWebInterface {

        public WebPayInterface(Context context) {
            super(context);
        }

        /**
         * JavaScript bridge calls do not run on the UI thread, so view changes are posted through
         * the inherited mHandler rather than made here.
         */
        @Override
        @JavascriptInterface
        public void showTitleBar(final String title) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    headerContentRl.setVisibility(View.VISIBLE);
                    // A null title from the page shows as empty text.
                    titleTv.setText(title);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void hideTitleBar() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    headerContentRl.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Calls from the page return without any effect.
         */
        @Override
        @JavascriptInterface
        public void showFullScreen() {

        }

        @Override
        @JavascriptInterface
        public void showSmallScreen() {

        }

        @Override
        @JavascriptInterface
        public void goBack() {
            // Applies the same back-or-finish rule as the back key, posted so that navigation and
            // finish run away from the JavaScript thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoBack()) {
                        sdkWebViewHolder.getSdkWebView().goBack();
                    } else {
                        finish();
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
                    // With no forward history the call does nothing.
                    if (sdkWebViewHolder != null && sdkWebViewHolder.getSdkWebView() != null && sdkWebViewHolder.getSdkWebView().canGoForward()) {
                        sdkWebViewHolder.getSdkWebView().goForward();
                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void enClose() {
            // Closes the screen regardless of web history.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


        /**
         * Each call sets setSdkInterfaceSwitch(true) before delegating, and unlike the other
         * getters it does not write the token value to the log.
         */
        @Override
        @JavascriptInterface
        public String getSDKAccessToken() {
            //接口检测逻辑
            setSdkInterfaceSwitch(true);
            printLog("getSDKAccessToken ===>");
            return super.getSDKAccessToken();
        }

        @Override
        @JavascriptInterface
        public String getSDKAppID() {
            // This getter and the ones below call the base getter twice, once for the log line and
            // once for the returned value.
            printLog("getSDKAppID ===>" + super.getSDKAppID());
            return super.getSDKAppID();
        }

        @Override
        @JavascriptInterface
        public String getUInfo() {
            printLog("getUInfo ===>" + super.getUInfo());
            return super.getUInfo();
        }

        @Override
        @JavascriptInterface
        public String getSDKMDID() {
            printLog("getSDKMDID ===>" + super.getSDKMDID());
            return super.getSDKMDID();
        }

        @Override
        @JavascriptInterface
        public String getSDKCCHID() {
            printLog("getSDKCCHID ===>" + super.getSDKCCHID());
            return super.getSDKCCHID();
        }

    }
}
