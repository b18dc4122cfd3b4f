/*
 * Generic prompt dialog with two layouts. The two-button layout sends cancel and confirm to a
 * TipsActionListener; the simple one-button layout sends its button to a TipsConfirmCallback. The
 * chosen constructor decides which callback exists, whether the dialog is simple, cancelable or
 * titled, and any custom texts. onCreateView binds the views and applies cancelable, and
 * setUiBeforeShow shows the matching layout, fills the texts and attaches all three button
 * handlers. Each handler calls its callback if present and then dismisses; a system cancel goes
 * through TipsCancelListener.
 */
package com.ck.module.dialog;

import static android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class TipsDialog extends BaseDialog<TipsDialog> {
    //可否关闭
    private boolean cancelable;
    //简单模式
    private boolean simpleMode;
    private String hint;
    //是否显示标题
    private boolean showTitle;
    //标题
    private TextView titleView;
    //标题内容
    private String titleText;
    //内容
    private TextView messageView;
    //内容文字
    private String contentText;
    //关闭
    private Button cancelButton;
    //关闭文字
    private String cancelText;
    //确认文字
    private String confirmText;
    //确认
    private Button confirmButton;
    //确认
    private Button confirmButton2;
    private LinearLayout contentLayout;
    private LinearLayout type1Layout;
    private LinearLayout type2Layout;
    private View titleBar;



    //关闭与确认回调
    TipsActionListener actionCallback;
    //确认回调
    TipsConfirmCallback confirmCallback;


    /**
     * Two-button dialog with the layout's button texts. closable allows a back-key cancel, which
     * reports onCancel.
     */
    public TipsDialog(Context context, boolean closable, String message, TipsActionListener listener){
        super(context,false);
        cancelable = false;
        simpleMode = false;
        hint = "";
        showTitle = true;
        cancelable = closable;
        actionCallback = listener;
        contentText = message;
    }
    /**
     * Same as above with custom cancel and confirm labels; an empty label keeps the layout's own
     * text.
     */
    public TipsDialog(Context context, boolean closable, String message, String cancel, String confirm, TipsActionListener listener){
        super(context,false);
        cancelable = false;
        simpleMode = false;
        hint = "";
        showTitle = true;
        cancelable = closable;
        contentText = message;
        cancelText = cancel;
        confirmText = confirm;
        actionCallback = listener;
    }
    /**
     * Simple one-button dialog that is never cancelable. No title is set, so the layout's title
     * text stays.
     */
    public TipsDialog(Context context, String message, TipsConfirmCallback listener){
        super(context,false);
        cancelable = false;
        simpleMode = false;
        hint = "";
        showTitle = true;
        cancelable = false;
        contentText = message;
        confirmCallback = listener;
        simpleMode = true;
    }

    /**
     * simple picks the layout, and the title comes from the rsdk_common_outline_title string.
     */
    public TipsDialog(Context context, boolean simple, String hint, String message, TipsConfirmCallback listener) {
        super(context,false);
        cancelable = false;
        simpleMode = false;
        this.hint = "";
        showTitle = true;
        cancelable = false;
        simpleMode = simple;
        this.hint = hint;
        titleText = context.getString(ResourceUtils.getStringId("rsdk_common_outline_title",context));
        contentText = message;
        confirmCallback = listener;
    }

    /**
     * Simple dialog whose title can be hidden. It also makes the window transparent, dimmed and
     * fullscreen, with a custom animation. requestWindowFeature must run before any content view
     * is set, or the platform throws.
     */
    public TipsDialog(Context context, boolean titleVisible, String message, TipsConfirmCallback listener) {
        super(context,false);
        hint = "";
        showTitle = true;
        cancelable = false;
        simpleMode = true;
        showTitle = titleVisible;
        titleText = context.getString(ResourceUtils.getStringId("rsdk_common_outline_title",context));
        contentText = message;
        confirmCallback = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(FLAG_DIM_BEHIND);
        getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
        getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2",getContext()));
    }
    /**
     * Takes effect only if called before onCreateView, the one place where the field is passed to
     * setCancelable.
     */
    public void setClosable(boolean closable) {
        this.cancelable = closable;
    }

    public boolean isCancelable() {
        return cancelable;
    }
    @Override
    public View onCreateView() {
        View v = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_tips_layout",mContext),null);
        contentLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_content_rl",mContext));
        titleView =  v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_title_tv",mContext));
        messageView = v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_content_tv",mContext));
        cancelButton = v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_cancel",mContext));
        confirmButton =  v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_confirm",mContext));
        type1Layout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_type1_ll",mContext));
        type2Layout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_type2_ll",mContext));
        confirmButton2 =  v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_confirm2",mContext));
        titleBar =  v.findViewById(ResourceUtils.getIdId("rsdk_common_tl_title_view",mContext));
        // Applies the value chosen by the constructor or setClosable; a non-closable dialog
        // ignores the back key.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        // Routes back-key cancels to actionCallback.onCancel. Dialogs built with a
        // TipsConfirmCallback have no actionCallback, so their cancel reports nothing.
        setOnCancelListener(new TipsCancelListener(this));
        return v;
    }

    @Override
    public void setUiBeforeShow() {
        // simpleMode true shows type2 with confirmButton2; false shows type1 with cancel and
        // confirm. The hidden layout's buttons still get handlers below.
        if (simpleMode) {
            type1Layout.setVisibility(View.GONE);
            type2Layout.setVisibility(View.VISIBLE);
        } else {
            type1Layout.setVisibility(View.VISIBLE);
            type2Layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(titleText)){
            titleView.setText(titleText);
        }

        // Hiding the title also shows titleBar and shrinks the message to 13sp.
        if (!showTitle) {
            titleView.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            messageView.setTextSize(13.0F);
        }
        // In two-button mode an empty message keeps the layout's text. Simple mode always sets
        // contentText; a null value shows nothing.
        if (!simpleMode && TextUtils.isEmpty(contentText)) {
        } else {
            messageView.setText(contentText);
        }
        // Custom labels come only from the six-argument constructor.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // Each handler dismisses after its callback. dismiss doesn't fire the cancel listener, so
        // the cancel button reports onCancel exactly once.
        cancelButton.setOnClickListener(new TipsCloseListener(this));
        confirmButton2.setOnClickListener(new TipsCancelConfirmListener(this));
        confirmButton.setOnClickListener(new TipsConfirmListener(this));
    }
}
