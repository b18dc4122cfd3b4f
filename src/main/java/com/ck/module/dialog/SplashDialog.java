/*
 * Shows a full-screen, non-cancelable splash image and reports its dismissal through a
 * SplashCallback. onCreate sets up the window and builds a layout holding a single image view.
 * onAttachedToWindow then loads the portrait or landscape picture from assets, and
 * onWindowFocusChanged keeps the system bars hidden. Nothing in the dialog closes it by itself, so
 * the caller must dismiss it, which triggers SplashDismissListener.
 */
package com.ck.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ck.framework.util.JsonUtils;

import java.io.File;

/**
 * @Description 启动页Dialog
 */

public class SplashDialog extends Dialog {
    /**
     * Kept from the constructor and used for resources, assets and building the views.
     */
    private Context context;
    private LinearLayout rootLayout;
    private ImageView splashImage;
    /**
     * Package-private so SplashDismissListener can read it; it may be null.
     */
    SplashCallback dismissCallback;

    public SplashDialog(Context context, SplashCallback dismissCallback) {
        super(context);
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            //无title
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            //无边框
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //去除dim属性
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            //去除状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置padding属性
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置背景色
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            //设置属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Cutout mode exists only from API 28; SHORT_EDGES lets the image extend into a notch
            // on the short screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(windowLayoutParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // Commits the MATCH_PARENT width and height set above.
            window.setAttributes(layoutParams);
        }
    }


    @Override
    public void onAttachedToWindow() {
        // Runs after onCreate during show, so splashImage already exists here.
        super.onAttachedToWindow();
        Bitmap bitmap;
        // The picture is chosen once, from the orientation at attach time: a landscape device
        // loads the land file, and nothing here reloads it after a later rotation.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            bitmap = JsonUtils.loadAssetBitmap(context, "ck_splash" + File.separator + "ck_splash_port.jpg");
        } else {
            bitmap = JsonUtils.loadAssetBitmap(context, "ck_splash" + File.separator + "ck_splash_land.jpg");
        }
        // CENTER_CROP scales the picture to cover the whole view and cuts off whatever overflows,
        // rather than leaving empty bars.
        splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splashImage.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because requestWindowFeature fails once content
        // has been added.
        configureWindow();
        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashImage = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(splashImage, params);
        setCanceledOnTouchOutside(false);
        // Neither a back press nor a touch outside can close the splash; only an explicit dismiss
        // does.
        setCancelable(false);
        //设置监听器
        setOnDismissListener(new SplashDismissListener(this));
        // The code-built root layout is the entire content; no layout file is inflated.
        setContentView(rootLayout);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive-sticky flag exists from API 19. The flags are reapplied each time focus
        // returns because the system can clear them, for example after another window briefly
        // takes focus.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
