/*
 * Shows an update prompt with a message and, on confirm, downloads the package at downloadUrl
 * while showing progress in the same dialog. The confirm button leads to checkNetworkAndDownload.
 * On Wi-Fi this starts the download at once; on any other network it first asks through a tip.
 * startDownload then passes a new DownloadCallback to the shared downloader. The package-private
 * fields hold the state that the listener and callback classes in this package read and change:
 * the cancelable flag, the dismiss callback, the URL and the progress views. setUiBeforeShow uses
 * the views that onCreateView looks up.
 */
package com.ck.module.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.open.main.OpenDownloadUtils;

public class UpdateDialog extends BaseDialog<UpdateDialog> {

    /**
     * Update dialog UI
     */

    public static final String TAG = "Update";
    /**
     * When true, the dialog cannot be cancelled by the back key or an outside touch, and its
     * cancel button is hidden. It also picks which tip variant the non-Wi-Fi and failure prompts
     * use. UpdateUtils passes its forceUpdate argument here.
     */
    boolean cancelable = true;
    DismissCallback listener;
    /**
     * Also the key used to pause the download on dismiss, and the source of the saved file name.
     */
    String downloadUrl;
    //一般更新布局
    RelativeLayout normalLayout;
    //安装包下载布局
    RelativeLayout loadingLayout;
    //安装包进度条
    ProgressBar progressBar;
    //下载速度文本
    TextView speedText;
    //下载进度文本
    TextView progressText;
    private LinearLayout contentLayout;
    private TextView contentText;
    private Button confirmButton;
    private Button cancelButton;
    private String message;

    public UpdateDialog(Context context, boolean cancelable, String downloadUrl, String message, DismissCallback listener) {
        super(context, false);
        this.listener = listener;
        this.cancelable = cancelable;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }


    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_update_dialog", mContext), null);
        contentLayout = view.findViewById(ResourceUtils.getIdId("rsdk_common_tl_content_rl", mContext));
        contentText = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_content_tv", mContext));
        normalLayout = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_normal_rl", mContext));
        loadingLayout = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_loading_rl", mContext));
        confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_confirm_btn", mContext));
        cancelButton = (Button) view.findViewById(ResourceUtils.getIdId("rsdk_common_u_cancel_btn", mContext));
        progressBar = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_loading_pb", mContext));
        speedText = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_speed_tv", mContext));
        progressText = view.findViewById(ResourceUtils.getIdId("rsdk_common_u_process_tv", mContext));
        // The flag is inverted here: cancelable true turns off back-key and outside-touch
        // cancelling, and false turns them on.
        boolean notCancelable = !cancelable;
        setCanceledOnTouchOutside(notCancelable);
        setCancelable(notCancelable);
        // Registering the dismiss listener here means each dismissal, whether from the cancel
        // button or a tip's cancel action, notifies the caller and pauses the download.
        setOnDismissListener(new DismissListener(this));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Each show starts again from the prompt layout. An empty or null message keeps the text
        // that the layout already has.
        normalLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        if (cancelable) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    final void checkNetworkAndDownload() {
        // Returning to the prompt layout first means a retry after a failed download starts from
        // the prompt view.
        normalLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        // Any network type string other than WIFI asks first. For example, a mobile connection
        // with cancelable false shows a tip whose cancel action dismisses this dialog; with
        // cancelable true the tip offers only a confirm.
        if (!JsonUtils.getNetworkType(mContext).equals("WIFI")) {
            if (cancelable) {
                DialogUtil.showTips(mContext,
                        mContext.getString(ResourceUtils.getStringId("rsdk_common_not_wifi_type_download_tips", mContext)),
                        new DownloadDialogListener(this));
            } else {
                DialogUtil.showTips(mContext, true,
                        mContext.getString(ResourceUtils.getStringId("rsdk_common_not_wifi_type_download_tips", mContext)),
                        new UpdateDialogListener(this));
            }
        } else {
            startDownload();
        }
    }

    final void startDownload() {
        // The name comes from the URL's last path segment (see UpdateUtils.buildFileName). Each
        // call registers a fresh DownloadCallback bound to this dialog.
        String fileName = UpdateUtils.buildFileName(mContext, downloadUrl);
        LogUtils.logInfoTagged(TAG, "startDownload. fileName --> " + fileName);
        OpenDownloadUtils.getInstance().download(mContext, fileName, downloadUrl, new DownloadCallback(this));
    }

}
