/*
 * Keeps a draggable floating ball in the activity's window through WindowManager, plus a
 * full-width hide target along the bottom that is only added while a drag is under way. The
 * package-private steps form a drag: updatePosition moves and saves the ball, showHideArea adds
 * the target once, highlightHideArea recolours it as the finger enters or leaves, and
 * handleRelease either snaps the ball to the nearer side edge or hides it and opens a confirmation
 * dialog. setDocked and two countdown timers switch the ball between its full logo look and an
 * edge-only look. Position is saved through AppConfig, and static flags carry message and
 * visibility state across instances.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ChannelConfig;
import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.util.VibratorUtil;
import com.ck.framework.view.dialog.Attention.ShakeVertical;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.account2.AccountConfig;
import com.ck.module.track.TrackManager;

public class FloatBallManager {
    /**
     * Root inflated from cksdk_fw_ball_layout; it is the view added to and removed from
     * WindowManager with ballParams.
     */
    View ballView;
    private ImageView logoView;
    ImageView closeView;
    private ImageView leftView;
    private ImageView rightView;
    /**
     * msgLeftView is the badge used when the ball sits on the right half of the screen, and
     * msgRightView when it sits on the left half.
     */
    ImageView msgLeftView;
    ImageView msgRightView;
    private View hideView;
    private ImageView hideImage;
    private TextView hideText;
    private RelativeLayout contentLayout;
    private RelativeLayout hideContent;
    /**
     * Static fields belong to the class, so they outlive any single manager and are shared by
     * every instance.
     */
    public static int lastOffsetY;
    public static int lastOffsetX;
    public static boolean redPacketVisible;
    public static boolean keepHidden;
    /**
     * resume reads these three to choose the badge image, in the order kefu, then gift, then
     * normal; clearMessageFlags resets all three.
     */
    public static boolean hasKefuMessage;
    public static boolean hasGiftMessage;
    public static boolean hasNormalMessage;
    public static int lastScreenState;
    public static int lastBallState;
    /**
     * The same 130, 90 and 30 values appear as dp literals in showHideArea and isInHideArea, so
     * the drawn target and the hit test only agree if both are changed together.
     */
    private final int ballWidth = 130;
    private final int ballHeight = 90;
    private final int ballMargin = 30;
    /**
     * Cached in initViews; show refreshes screenWidth, but resume snaps against the cached width.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Holds 1 until initViews reads the real configuration orientation.
     */
    public int orientation = 1;
    WindowManager windowManager;
    WindowManager.LayoutParams ballParams;
    private WindowManager.LayoutParams hideParams;
    /**
     * show sets attached and ballAdded together and hide and removeBall clear both.
     */
    boolean attached = false;
    /**
     * True while setDocked(true) shows the edge-only look.
     */
    boolean hidden = false;
    /**
     * When set, setDocked(false) swaps in the pressed close image.
     */
    boolean pressed = false;
    private boolean ballAdded = false;
    private boolean hideViewAdded = false;
    /**
     * Static: when true, show and resume start hideDelayTimer and leave dockTimer cancelled; hide
     * resets it to false.
     */
    public static boolean messageEnabled;
    /**
     * Lets highlightHideArea vibrate once per entry into the hide target, not on every move inside
     * it.
     */
    private boolean closeTipPending = true;
    Activity activity;
    ActionCallback ballListener;
    private HideTipsDialog hideDialog;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Both timers receive this manager; hideDelayTimer runs 3000 ms and dockTimer 2000 ms, each
     * ticking every 1000 ms.
     */
    CountDownTimer hideDelayTimer = new FloatBallTimer(this, 3000, 1000);
    CountDownTimer dockTimer = new FloatBallCheckTimer(this, 2000, 1000);
    private View.OnTouchListener touchListener = new FloatBallTouchListener(this);

    /**
     * Float coordinates are truncated to int, saved through AppConfig on every call, then applied;
     * there is no try here, so the ball must already be attached.
     */
    final void updatePosition(float x, float y) {
        int x2 = this.ballParams.x;
        int y2 = this.ballParams.y;
        this.ballParams.x = (int) x;
        this.ballParams.y = (int) y;
        AppConfig.saveBallX(this.activity, this.ballParams.x);
        AppConfig.saveBallY(this.activity, this.ballParams.y);
        this.windowManager.updateViewLayout(this.ballView, this.ballParams);
    }

    /**
     * The hideViewAdded guard means the target is added at most once until removeHideView runs.
     * Example at density 3 in portrait (35 dp = 105 px, 10 dp = 30 px): a drag starting at y = 50
     * that moves dx = 20 and dy = 200 passes the 12 px test, but dx is at most 30 and the start is
     * inside 105, so no target appears.
     */
    final void showHideArea(float currentX, float startX, float currentY, float startY) {
        if (!this.hideViewAdded && this.hideParams != null && this.activity != null) {
            int screenWidth = ScreenUtil.getScreenWidth(this.activity);
            int screenHeight = ScreenUtil.getScreenHeight(this.activity);
            // Small moves and straight drags that start at a screen edge do not show the hide area
            if ((Math.abs(currentX - startX) > 12.0f || Math.abs(currentY - startY) > 12.0f) && !(this.activity.getResources().getConfiguration().orientation == 2 ? !(Math.abs(currentY - startY) > ((float) DensityUtil.dp2px(this.activity, 10.0f))) && (startX < ((float) DensityUtil.dp2px(this.activity, 35.0f)) || startX > ((float) (screenWidth - DensityUtil.dp2px(this.activity, 35.0f)))) : !(Math.abs(currentX - startX) > ((float) DensityUtil.dp2px(this.activity, 10.0f))) && (startY < ((float) DensityUtil.dp2px(this.activity, 35.0f)) || startY > ((float) (screenHeight - DensityUtil.dp2px(this.activity, 35.0f)))))) {
                // Sizes the target content to 130 by 90 dp, 30 dp above the bottom, which is the
                // same rectangle isInHideArea tests.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.hideContent.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(this.activity, 130.0f);
                layoutParams.height = DensityUtil.dp2px(this.activity, 90.0f);
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(this.activity, 30.0f));
                this.windowManager.addView(this.hideView, this.hideParams);
                this.hideViewAdded = true;
            }
        }
    }

    private void onFocusChanged(boolean hasFocus) {
    }

    /**
     * Refreshes the hide target after every move: the closing icon and orange text inside the
     * rectangle, the plain icon and white text outside it.
     */
    final void highlightHideArea(float x, float y) {
        if (this.hideViewAdded && this.hideParams != null && this.activity != null) {
            if (this.isInHideArea(x, y)) {
                this.hideImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_hide_closing", this.activity));
                this.hideText.setTextColor(Color.parseColor("#F88743"));
                // Vibrates for 50 ms on entry only; leaving the area sets the flag again, so the
                // next entry vibrates again.
                if (this.closeTipPending) {
                    VibratorUtil.vibrate2(this.activity, 50L);
                    this.closeTipPending = false;
                }
            } else {
                this.hideImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_hide_close", this.activity));
                this.hideText.setTextColor(Color.WHITE);
                this.closeTipPending = true;
            }
            this.windowManager.updateViewLayout(this.hideView, this.hideParams);
        }
    }

    /**
     * Switches between the edge-only look (active) and the full look. The side is chosen by
     * comparing ballParams.x with half the live screen width.
     */
    final void setDocked(boolean active) {
        if (active) {
            this.logoView.setVisibility(View.GONE);
            this.closeView.setVisibility(View.GONE);
            // Example on a 1080 px screen: x = 1080 is greater than 540, so the left edge image is
            // shown; x = 0 shows the right one.
            if (this.ballParams.x > ScreenUtil.getScreenWidth(this.activity) / 2) {
                this.leftView.setVisibility(View.VISIBLE);
                this.rightView.setVisibility(View.GONE);
            } else {
                this.leftView.setVisibility(View.GONE);
                this.rightView.setVisibility(View.VISIBLE);
            }

            this.hidden = true;
            // Docking ends the dock countdown; the timer is started again only by show or
            // handleRelease.
            this.dockTimer.cancel();
        } else {
            this.logoView.setVisibility(View.VISIBLE);
            this.closeView.setVisibility(View.VISIBLE);
            if (this.pressed) {
                this.closeView.setImageResource(ResourceUtils.getDrawableId("rsdk_fw_ball_game_out_press", this.activity));
            }

            this.leftView.setVisibility(View.GONE);
            this.rightView.setVisibility(View.GONE);
            this.hidden = false;
            // The badge goes on the side facing the screen centre; it is not hidden again in this
            // branch.
            if (messageEnabled) {
                if (this.ballParams.x > ScreenUtil.getScreenWidth(this.activity) / 2) {
                    this.msgLeftView.setVisibility(View.VISIBLE);
                } else {
                    this.msgRightView.setVisibility(View.VISIBLE);
                }
            }
        }

        // updateViewLayout throws when the view is not attached to the window; here the exception
        // is only printed.
        try {
            this.windowManager.updateViewLayout(this.ballView, this.ballParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides the drop result from the release point; in both branches the hide target is removed
     * first.
     */
    final void handleRelease(float x, float y) {
        if (this.isInHideArea(x, y)) {
            this.removeHideView();
            // hide also clears messageEnabled and saves the position before the dialog appears.
            this.hide();
            // The dialog is built once, with its show and dismiss animations, and reused on later
            // drops.
            if (hideDialog == null) {
                hideDialog = new HideTipsDialog(activity, new MenuCallbackAdapter(this));
                hideDialog.showAnim(new ShakeVertical()).dismissAnim(new ZoomOutExit()).dimEnabled(true);
            }
            // A dialog that is already showing is dismissed before show is called again.
            if (hideDialog.isShowing()) {
                hideDialog.dismiss();
            }
            hideDialog.show();
        } else {
            this.removeHideView();
            // Snaps to the nearer side edge; example on a 1080 px screen: x = 600 goes to 1080 and
            // x = 400 goes to 0, keeping y unchanged.
            if (this.ballParams.x > ScreenUtil.getScreenWidth(this.activity) / 2) {
                this.updatePosition((float) ScreenUtil.getScreenWidth(this.activity), (float) this.ballParams.y);
            } else {
                this.updatePosition(0.0f, (float) this.ballParams.y);
            }

            // The dock countdown restarts after a drop only while messages are off.
            if (!messageEnabled) {
                this.dockTimer.start();
            }
        }

    }

    /**
     * Example at density 3 on a 1080 by 1920 screen: width 390, height 270 and margin 90 px give
     * left 345, right 735, top 1560, bottom 1830, all bounds exclusive.
     */
    private boolean isInHideArea(float x, float y) {
        int bhWidth = DensityUtil.dp2px(this.activity, 130.0f);
        int bhHeight = DensityUtil.dp2px(this.activity, 90.0f);
        int bhMargin = DensityUtil.dp2px(this.activity, 30.0f);
        int bhLeft = ScreenUtil.getScreenWidth(this.activity) / 2 - bhWidth / 2;
        int bhRight = ScreenUtil.getScreenWidth(this.activity) / 2 + bhWidth / 2;
        int bhTop = ScreenUtil.getScreenHeight(this.activity) - bhHeight - bhMargin;
        int bhBottom = bhTop + bhHeight;
        return x > (float) bhLeft && x < (float) bhRight && y > (float) bhTop && y < (float) bhBottom;
    }

    /**
     * Only resets the flags; badge images already set stay until resume picks again.
     */
    public static void clearMessageFlags() {
        hasKefuMessage = false;
        hasGiftMessage = false;
        hasNormalMessage = false;
    }

    /**
     * initViews must run first because initLayoutParams reads the screenWidth it caches.
     */
    public FloatBallManager(Activity activity, ActionCallback listener) {
        this.activity = activity;
        this.ballListener = listener;
        this.initViews();
        this.initLayoutParams();
    }

    private void initViews() {
        // The window service is fetched only when no manager is set yet.
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) this.activity.getSystemService("window");
        }

        // Layouts and view ids are looked up by resource name at run time through ResourceUtils.
        this.ballView = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_ball_layout", this.activity), null);
        this.contentLayout = (RelativeLayout) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_content_rl", this.activity));
        this.logoView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_logo_img", this.activity));
        this.closeView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_out_img", this.activity));
        this.leftView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_left_img", this.activity));
        this.rightView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_bl_right_img", this.activity));
        this.msgLeftView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_msg_left_img", this.activity));
        this.msgRightView = (ImageView) this.ballView.findViewById(ResourceUtils.getIdId("rsdk_fw_msg_right_img", this.activity));
        this.hideView = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_ball_hide_layout", this.activity), null);
        this.hideContent = (RelativeLayout) this.hideView.findViewById(ResourceUtils.getIdId("rsdk_fw_bh_content_rl", this.activity));
        this.hideImage = (ImageView) this.hideView.findViewById(ResourceUtils.getIdId("rsdk_fw_bh_img", this.activity));
        this.hideText = (TextView) this.hideView.findViewById(ResourceUtils.getIdId("rsdk_fw_bh_tv", this.activity));
        // The hide view spans the full width at its own height.
        FrameLayout.LayoutParams bass = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.hideView.setLayoutParams(bass);
        // From API 28 the decor view's insets go to CutoutInsetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(this));
        }
        this.ballView.setOnTouchListener(this.touchListener);
        this.ballView.setOnClickListener(new ToggleClickListener(this));
        this.loadImages();
        // These cached values feed initLayoutParams, which runs next.
        this.orientation = this.activity.getResources().getConfiguration().orientation;
        this.screenWidth = ScreenUtil.getScreenWidth(this.activity);
        this.screenHeight = ScreenUtil.getScreenHeight(this.activity);
    }

    private void initLayoutParams() {
        // A wrap-content window for the ball; its x and y are set below from saved values.
        this.ballParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.RGBA_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.ballParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.ballParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // x and y count from the top-left corner, and x = screenWidth sits at the right edge.
        this.ballParams.gravity = Gravity.TOP | Gravity.LEFT;
        int positionX;
        if (AppConfig.getBallPositionFlag(this.activity).equals("1")) {
            // The saved x is read, but the ball starts at the left edge
            AppConfig.getBallX(this.activity);
            positionX = 0;
        } else {
            // Snaps the saved x to an edge; example on a 1080 px screen: saved 300 gives 0 and
            // saved 700 gives 1080.
            positionX = AppConfig.getBallX(this.activity) <= this.screenWidth / 2 ? 0 : this.screenWidth;

        }

        // y is restored as saved, with no clamping to the screen height.
        int positionY = AppConfig.getBallY(this.activity);
        this.ballParams.x = positionX;
        this.ballParams.y = positionY;
        // A full-width window for the hide target, at the bottom.
        this.hideParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.RGBA_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.hideParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.hideParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        this.hideParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Fades the logo from 1 to 0 while shrinking it to 0.8 around the point at 80% of its own
     * width and height, over 100 ms; fillAfter keeps the end state and AnimationEndListener
     * receives the end callback.
     */
    final void playShrinkAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        animationSet.setDuration(100L);
        animationSet.setFillAfter(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.8F, 1, 0.8F);
        scaleAnimation.setDuration(100L);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setAnimationListener(new AnimationEndListener(this));
        // The close image disappears at once rather than animating with the logo.
        this.closeView.setVisibility(View.GONE);
        this.logoView.startAnimation(animationSet);
    }

    /**
     * Restores the full look before animating, so the logo is visible when the shrink starts.
     */
    final void restoreIdle() {
        this.leftView.setVisibility(View.GONE);
        this.rightView.setVisibility(View.GONE);
        this.logoView.setVisibility(View.VISIBLE);
        this.closeView.setVisibility(View.VISIBLE);
        this.playShrinkAnimation();
    }

    /**
     * Guarded so a view that was never added is not removed, which WindowManager would reject.
     */
    private void removeHideView() {
        if (this.hideParams != null && this.hideViewAdded) {
            this.windowManager.removeView(this.hideView);
            this.hideViewAdded = false;
        }

    }

    /**
     * Local drawables are set first; a non-empty channel URL then loads over them through
     * ImageLoader.
     */
    private void loadImages() {
        this.logoView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game", this.activity));
        this.leftView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game_left", this.activity));
        this.rightView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game_right", this.activity));
        if (!TextUtils.isEmpty(ChannelConfig.logoUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.logoUrl, this.logoView, new BitmapOnlyCallback(this));
        }

        if (!TextUtils.isEmpty(ChannelConfig.leftUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.leftUrl, this.leftView, new PlainBitmapCallback(this));
        }

        if (!TextUtils.isEmpty(ChannelConfig.rightUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.rightUrl, this.rightView, new SimpleBitmapCallback(this));
        }

    }

    /**
     * The image set is refreshed on every call, whether or not the ball is added.
     */
    public void show() {
        if (AccountConfig.hasRedPacket) {
            this.loadRedPacketImages();
        } else {
            this.loadImages();
        }

        // Adds the ball only once while ballAdded is false and AppConfig allows the ball.
        if (!this.ballAdded && AppConfig.isBallEnabled(this.activity)) {
            this.ballAdded = true;
            int positionX = AppConfig.getBallX(this.activity);
            int positionY = AppConfig.getBallY(this.activity);
            this.screenWidth = ScreenUtil.getScreenWidth(this.activity);

            if (positionX <= this.screenWidth / 2) {
                positionX = 0;
            } else {
                positionX = this.screenWidth;
            }

            // A pending centre request places the ball at half the screen height.
            if (AppConfig.isBallCenterPending(this.activity)) {
                positionY = ScreenUtil.getScreenHeight(this.activity) / 2;
            }

            // The centre request is used up here, even when it was not set.
            AppConfig.setBallCenterPending(this.activity, false);
            this.ballParams.x = positionX;
            this.ballParams.y = positionY;
            this.msgLeftView.setVisibility(View.GONE);
            this.msgRightView.setVisibility(View.GONE);
            this.windowManager.addView(this.ballView, this.ballParams);
            // setDocked(false) runs before dockTimer.cancel in this branch, so the full look shows
            // with no dock countdown.
            if (messageEnabled) {
                this.hideDelayTimer.start();
                this.setDocked(false);
                this.dockTimer.cancel();
            } else {
                this.dockTimer.start();
                this.setDocked(false);
            }

            this.attached = true;
            TrackManager.nodeLog(activity, "ball_index");
        }
    }

    /**
     * Always stops both timers and saves the current position, even when nothing else below runs.
     */
    public void resume() {
        this.dockTimer.cancel();
        this.hideDelayTimer.cancel();
        AppConfig.saveBallX(this.activity, this.ballParams.x);
        AppConfig.saveBallY(this.activity, this.ballParams.y);
        // The rest runs only while the ball is added, enabled and messages are on.
        if (this.ballAdded && AppConfig.isBallEnabled(this.activity) && messageEnabled) {
            int positionX = AppConfig.getBallX(this.activity);
            int positionY = AppConfig.getBallY(this.activity);
            // Snaps against the cached screenWidth from initViews or show, not a fresh reading.
            if (positionX <= this.screenWidth / 2) {
                positionX = 0;
            } else {
                positionX = this.screenWidth;
            }

            if (AppConfig.isBallCenterPending(this.activity)) {
                positionY = ScreenUtil.getScreenHeight(this.activity) / 2;
            }

            AppConfig.setBallCenterPending(this.activity, false);
            this.ballParams.x = positionX;
            this.ballParams.y = positionY;
            this.logoView.setVisibility(View.VISIBLE);
            this.closeView.setVisibility(View.VISIBLE);
            this.leftView.setVisibility(View.GONE);
            this.rightView.setVisibility(View.GONE);
            // The side test uses the live screen width, unlike the snap above.
            if (this.ballParams.x > ScreenUtil.getScreenWidth(this.activity) / 2) {
                this.msgLeftView.setVisibility(View.VISIBLE);
                // Picks the first set flag; when none is set, the badge keeps whatever image it
                // had.
                if (hasKefuMessage) {
                    this.msgLeftView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_kefu_right", this.activity));
                } else if (hasGiftMessage) {
                    this.msgLeftView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_gift_right", this.activity));
                } else if (hasNormalMessage) {
                    this.msgLeftView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_normal_right", this.activity));
                }
            } else {
                this.msgRightView.setVisibility(View.VISIBLE);
                if (hasKefuMessage) {
                    this.msgRightView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_kefu_left", this.activity));
                } else if (hasGiftMessage) {
                    this.msgRightView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_gift_left", this.activity));
                } else if (hasNormalMessage) {
                    this.msgRightView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_msg_normal_left", this.activity));
                }
            }

            // The full look is shown directly here, without setDocked, so hidden is reset by hand.
            this.hidden = false;
            this.hideDelayTimer.start();

            try {
                this.windowManager.updateViewLayout(this.ballView, this.ballParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TrackManager.nodeLog(activity, "ball_index");
        }
    }

    /**
     * Saves position before removal so a later show starts from the same place.
     */
    public void hide() {
        this.dockTimer.cancel();
        this.hideDelayTimer.cancel();
        // messageEnabled is static, so this turns messages off for every instance.
        messageEnabled = false;
        AppConfig.saveBallX(this.activity, this.ballParams.x);
        AppConfig.saveBallY(this.activity, this.ballParams.y);
        if (this.ballAdded) {
            this.ballAdded = false;
            this.windowManager.removeView(this.ballView);
            this.attached = false;
        }
    }

    /**
     * Unlike hide, this leaves the saved position and messageEnabled as they are.
     */
    public void removeBall() {
        this.dockTimer.cancel();
        this.hideDelayTimer.cancel();
        if (this.ballAdded) {
            this.ballAdded = false;
            this.windowManager.removeView(this.ballView);
            this.attached = false;
        }
    }

    /**
     * Same pattern as loadImages with the red-packet drawables and URLs; show calls it when
     * AccountConfig.hasRedPacket is set.
     */
    public void loadRedPacketImages() {
        this.logoView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game_redpacket", this.activity));
        this.leftView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game_left_redpacket", this.activity));
        this.rightView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_ball_game_right_redpacket", this.activity));
        if (!TextUtils.isEmpty(ChannelConfig.redPacketLogoUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.redPacketLogoUrl, this.logoView, new ViewBitmapCallback(this));
        }

        if (!TextUtils.isEmpty(ChannelConfig.redPacketLeftUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.redPacketLeftUrl, this.leftView, new ViewBitmapCallbackAlt(this));
        }

        if (!TextUtils.isEmpty(ChannelConfig.redPacketRightUrl)) {
            ImageLoader.getInstance(this.activity).load(ChannelConfig.redPacketRightUrl, this.rightView, new ImageOnlyCallback(this));
        }

    }
}
