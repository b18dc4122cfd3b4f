/*
 * Holds the WebView of an SDK page: JavaScript and DOM storage on, http and https links opened in
 * place and other schemes (weixin://, alipays:// ...) handed to the app that takes them. Page
 * start, finish and focus requests go to the StatusCallback. A page's file chooser starts an
 * activity for result, which the host passes back through handleOnActivityResult. Dialogs build
 * the holder with a transparent background so their own frame shows through.
 */
package com.ck.framework.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Creates and configures one WebView and relays its events. The WebViewClient keeps http and https
 * loads in the view and sends any other scheme to an ACTION_VIEW intent. Page start and finish,
 * and focus requests from the chrome client, go to the StatusCallback when one is set. A file
 * chooser request is started from the Activity for a result, and its ValueCallback is held until
 * handleOnActivityResult delivers the picked files or the next request cancels it.
 */
public class SdkWebViewHolder {
    /**
     * The host's onActivityResult must pass this request code through unchanged for the chooser
     * result to reach the page.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10086;

    private final Context context;
    private final WebView webView;
    private StatusCallback statusCallback;
    /**
     * At most one chooser is pending. handleOnActivityResult answers it, or the next chooser
     * request cancels it with null.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * An Activity context lets file choosers work, and the background stays the WebView's own.
     */
    public SdkWebViewHolder(Activity activity) {
        this(activity, false);
    }

    public SdkWebViewHolder(Context context, boolean transparent) {
        this.context = context;
        webView = new WebView(context);
        if (transparent) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(SdkWebViewHolder.this.context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    SdkWebViewHolder.this.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // true stops the WebView from loading the non-web URL itself, whether or not an
                // app took it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (statusCallback != null) {
                    statusCallback.onPageStartLoad();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (statusCallback != null) {
                    statusCallback.onPageFinish();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
                if (statusCallback != null) {
                    statusCallback.onRequestFocus();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Without an Activity there is no result to receive, so false tells the WebView
                // the chooser was not shown.
                if (!(SdkWebViewHolder.this.context instanceof Activity)) {
                    return false;
                }
                if (filePathCallback != null) {
                    // A chooser still pending is answered with null before the new callback
                    // replaces it.
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    ((Activity) SdkWebViewHolder.this.context).startActivityForResult(params.createIntent(),
                            FILE_CHOOSER_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    // With no chooser app, the callback is dropped and false is returned, so the
                    // WebView does not wait on it.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public View getHolderView() {
        return webView;
    }

    /**
     * Returns the same WebView as getHolderView, typed as a WebView.
     */
    public WebView getSdkWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * name is the JavaScript global through which the page reaches jsObj.
     */
    public void setWebJSObj(String name, Object jsObj) {
        webView.addJavascriptInterface(jsObj, name);
    }

    public void setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    /**
     * Passes the files picked for the page's file chooser back to the page; other results are not
     * the holder's.
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or arriving when nothing is pending, are left to the
        // host.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives the picked URIs, or null when the pick was cancelled, which tells the
        // page that no file was chosen.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Cleared so the callback is answered only once and the next chooser starts fresh.
        filePathCallback = null;
    }

    public interface StatusCallback {
        void onPageStartLoad();

        void onPageFinish();

        void onRequestFocus();
    }
}
