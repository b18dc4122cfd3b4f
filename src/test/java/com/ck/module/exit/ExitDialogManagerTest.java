/*
 * Checks, under Robolectric, that the exit dialog manager picks its dialog class from the init
 * reply's display type and banner, and that each dialog's buttons reach the callback. initData
 * builds a reply holding the display type and banner. show parses that reply into AppConfig, opens
 * the dialog, drains the main looper and returns the latest shown dialog. click presses a button
 * found by its resource name. Every callback appends to the shared results list, so the list's
 * order records which dialog reported what.
 */
package com.ck.module.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.dialog.ExitDialog;
import com.ck.module.init.model.AppSettings;
import com.ck.module.init.model.ImageInfo;
import com.ck.module.init.model.LinkInfo;
import com.ck.module.init.model.PolicyInfo;
import com.ck.module.init.model.ProtocolInfo;
import com.ck.module.init.model.ResponseData;
import com.ck.module.init.model.ResultHolder;
import com.ck.module.init.model.StyleInfo;
import com.ck.module.init.model.TextInfo;
import com.ck.module.quit.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogManagerTest {
    /**
     * JUnit builds a new test instance per test method, so this list only ever holds the callbacks
     * of one test.
     */
    private final List<String> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The init reply's dialog.logout settings for a display type, each entry filled. */
    private static ResponseData initData(String displayType, String banner) {
        // The display type goes in the setting name and the banner in the setting value; every
        // sub-entry is given an object so each field of the settings is set.
        AppSettings settings = new AppSettings();
        settings.setSettingName(displayType);
        settings.setSettingValue(banner);
        settings.setSettingKey("https://site.test/");
        ImageInfo gift = new ImageInfo();
        gift.setDisplayName("礼包");
        TextInfo bbs = new TextInfo();
        bbs.setDisplayName("论坛");
        LinkInfo vip = new LinkInfo();
        vip.setDisplayName("会员");
        settings.setImageInfo(gift);
        settings.setTextInfo(bbs);
        settings.setLinkInfo(vip);
        settings.setPolicyInfo(new PolicyInfo());
        settings.setProtocolInfo(new ProtocolInfo());
        settings.setStyleInfo(new StyleInfo());
        ResultHolder holder = new ResultHolder();
        holder.setAppSettings(settings);
        ResponseData data = new ResponseData();
        data.setResultHolder(holder);
        return data;
    }

    private Dialog show(String displayType, String banner) {
        // Parsing comes before the manager is built, so the dialog it opens follows this call's
        // display type; that is why show can be called again with other values in the same test.
        AppConfig.parse(initData(displayType, banner));
        new ExitDialogManager(activity).showExitDialog(new RSActionCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                results.add("exit");
            }

            @Override
            public void onFailed(String errorInfo) {
                results.add("failed " + errorInfo);
            }

            @Override
            public void onCancel(String info) {
                results.add("cancel " + info);
            }
        });
        // Runs any work pending on the main looper, so a dialog shown through a posted task is
        // already up when the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, String id) {
        // getIdId turns the layout's id name into the runtime id, so the test can press buttons by
        // the names the layouts use.
        dialog.findViewById(ResourceUtils.getIdId(id, activity)).performClick();
    }

    @Test
    public void initDataChoosesTheExitDialog() {
        assertTrue(show("1", "banner.png") instanceof NormalExitDialog);
        assertTrue(show("2", "") instanceof GameRecommendExitDialog);
        // An empty display type gives the plain ExitDialog.
        assertTrue(show("", "") instanceof ExitDialog);
        // The normal form needs its banner; without one the plain dialog is shown.
        assertTrue(show("1", "") instanceof ExitDialog);
    }

    @Test
    public void buttonsReportExitOrContinue() {
        click(show("1", "banner.png"), "rsdk_exit_n_exit_btn");
        click(show("2", ""), "rsdk_exit_r_continue_btn");
        click(show("", ""), "rsdk_btn_exit_confirm_exit");
        // The normal dialog's exit button and the plain dialog's confirm button each report
        // onSuccess ("exit"), while the recommend dialog's continue button reports onCancel with
        // its message, giving three entries in click order.
        assertEquals("[exit, cancel 取消退出！, exit]", results.toString());
    }
}
