/*
 * Static launchers for the SDK's common prompts: a toast, the tips dialogs of
 * com.ck.module.dialog (one button, or cancel and confirm with optional labels), the cancel/confirm
 * dialog, a web page in a full-screen WebDialog and a web page in CommonWebActivity. Each dialog
 * is built and shown at once; its callback is the listener type the dialog itself takes.
 */
package com.ck.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ck.module.dialog.ConfirmCallback;
import com.ck.module.dialog.ConfirmDialog2;
import com.ck.module.dialog.TipsActionListener;
import com.ck.module.dialog.TipsConfirmCallback;
import com.ck.module.dialog.TipsDialog;
import com.ck.module.dialog.WebDialog;
import com.ck.module.dialog.WebDialogCallback;
import com.ck.plugin.components.CommonWebActivity;

public class DialogUtil {

    public static void showToast(Context context, String message) {
        ToastUtils.showShort(context, message);
    }

    /**
     * One-button tips dialog that the back key can't close; the button calls callback, which may
     * be null.
     */
    public static void showTips(Context context, String message, TipsConfirmCallback callback) {
        new TipsDialog(context, message, callback).show();
    }

    /**
     * Cancel and confirm tips dialog with the layout's button labels; closable lets the back key
     * cancel it.
     */
    public static void showTips(Context context, boolean closable, String message, TipsActionListener listener) {
        new TipsDialog(context, closable, message, listener).show();
    }

    /**
     * Same with custom cancel and confirm labels.
     */
    public static void showTips(Context context, boolean closable, String message, String cancel, String confirm,
                                TipsActionListener listener) {
        new TipsDialog(context, closable, message, cancel, confirm, listener).show();
    }

    /**
     * Cancel/confirm dialog; a null message keeps the layout's text.
     */
    public static void showConfirm(Context context, String message, boolean cancelable, ConfirmCallback callback) {
        new ConfirmDialog2(context, callback).withMessage(message).withCancelable(cancelable).show();
    }

    /**
     * Full-screen web dialog that the back key can close.
     */
    public static void showWebDialog(Context context, String url) {
        new WebDialog(context, true, url).show();
    }

    /**
     * A server notice (init or login dialog): the full-screen web dialog, shown only when isShow
     * (the notice's state "1"); callback, which may be null, hears of its dismissal.
     */
    public static void showWebDialog(Context context, boolean isShow, String url, WebDialogCallback callback) {
        if (isShow) {
            new WebDialog(context, true, url, callback).show();
        }
    }

    /**
     * Opens url in CommonWebActivity; type "web_type_common" keeps a landscape game's page in
     * portrait.
     */
    public static void openWebPage(Context context, String url, String type) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(CommonWebActivity.WEB_URL, url);
        intent.putExtra(CommonWebActivity.WEB_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
