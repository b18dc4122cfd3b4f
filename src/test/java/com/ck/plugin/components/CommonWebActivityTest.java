/*
 * Launches CommonWebActivity with a file URL extra. It checks that the WebView, the first child of
 * the content container, loaded that URL and registered a JavaScript bridge named "ThirdSdkWeb".
 * The bridge is cast to SdkWebBridge to read the app id and token saved into AppConfig beforehand,
 * and to CommonWebInterface to make page-side calls. The main looper is idled after each call so
 * any main-thread work it started runs before the check.
 */
package com.ck.plugin.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    private static final String URL = "file:///android_asset/notice.html";

    @Test
    public void opensTheGivenUrlAndItsBridgeAnswersThePage() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        AppConfig.setAppId(app, "1001");
        AppConfig.saveToken(app, "token-1");
        Intent intent = new Intent(app, CommonWebActivity.class).putExtra(CommonWebActivity.WEB_URL, URL);
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(ResourceUtils.getIdId("rsdk_common_wl_content_rl", activity));
        // The WebView must be child 0 of the content container for this cast to hold.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface, looked
        // up by name.
        Object bridge = shadowOf(webView).getJavascriptInterface("ThirdSdkWeb");
        assertEquals("1001", ((SdkWebBridge) bridge).getSDKAppID());
        // This page turns the SDK interface on, so it is given the access token.
        assertEquals("token-1", ((SdkWebBridge) bridge).getSDKAccessToken());

        ((CommonWebInterface) bridge).showTitleBar("Notice");
        // After showTitleBar runs, the title view must show the given text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(ResourceUtils.getIdId("rsdk_common_wl_title_tv", activity));
        assertEquals("Notice", title.getText().toString());

        ((CommonWebInterface) bridge).enClose();
        // enClose must finish the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
