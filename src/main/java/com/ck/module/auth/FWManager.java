/*
 * Drives the floating ball and the side-menu user-center dialog for one activity. The dialog and
 * orientation are static, so every instance shares one SideMenuDialog, while each instance owns
 * its own FloatBallManager, which reports taps to BallButtonListener. loadUserInfo starts two
 * account requests. The callback chain ProfileInfoCallback, then EmulatorCheckCallback, records
 * state and ends in scheduleShow, which runs DelayedRefresh after 500 ms to show the ball. The
 * activity must forward its lifecycle events to onResume, onPause, onConfigChanged and destroy.
 */
package com.ck.module.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.view.dialog.SlideEnter.SlideLeftEnter;
import com.ck.framework.view.dialog.SlideExit.SlideLeftExit;
import com.ck.module.account.AccountApi;
import com.ck.module.floatball.ActionCallback;
import com.ck.module.floatball.FloatBallManager;
import com.ck.module.floatball.SideMenuDialog;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.account.bind.PhoneBindPage;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;

public class FWManager {
   private static final String logTag = "FWManager";
   private static SideMenuDialog dialog;
   FloatBallManager adController;
   Activity activity;
   public static int savedOrientation;
   /**
    * Orientation the shared dialog was built for; showDialog compares it with the current
    * orientation to decide whether to rebuild.
    */
   private static int orientation = Configuration.ORIENTATION_PORTRAIT;
   /**
    * Shared by tryShowAd, refreshMessageState and DelayedRefresh as one of the gates for showing
    * the ball.
    */
   static boolean autoShowEnabled = true;

   /**
    * Initialised before the constructor body runs, so it is ready when handed to FloatBallManager.
    */
   private ActionCallback listener = new BallButtonListener(this);

   public FWManager(Activity activity) {
      this.activity = activity;
      savedOrientation = activity.getRequestedOrientation();
      orientation = activity.getResources().getConfiguration().orientation;
      adController = new FloatBallManager(activity, listener);
   }

   /**
    * Besides closing and clearing the shared dialog, this also calls
    * SideMenuDialog.releaseStaticState, which dismissDialogSafely does not.
    */
   public static void dismissDialog() {
      if (dialog != null) {
         if (dialog.isShowing()) {
            dialog.dismiss();
         }
         dialog = null;
      }

      SideMenuDialog.releaseStaticState();
   }

   public static void setAutoShowEnabled(boolean enabled) {
      autoShowEnabled = enabled;
   }

   /**
    * True only when all five fields are non-empty, sex is not "0" and none of the others is the
    * placeholder 未设置; e.g. sex "1" with city 未设置 gives false.
    */
   final boolean isValidUserInfo(String sex, String birthday, String country, String province, String city) {
      if(!TextUtils.isEmpty(sex) && !sex.equals("0")
              &&!TextUtils.isEmpty(birthday) &&!birthday.equals("未设置")
              &&!TextUtils.isEmpty(country)&&!country.equals("未设置")
              &&!TextUtils.isEmpty(province)&&!province.equals("未设置")
              &&!TextUtils.isEmpty(city)&&!city.equals("未设置")
      )
         return true;
      else
         return false;
   }

   public static void dismissDialogSafely() {
      if (dialog != null) {
         if (dialog.isShowing()) {
            dialog.dismiss();
         }
         dialog = null;
      }
   }

   /**
    * Posts to the main looper, so it can be called from a network callback; DelayedRefresh runs
    * about 500 ms later.
    */
   final void scheduleShow(boolean autoShow) {
      (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRefresh(this, autoShow), 500L);
   }

   final void showDialog() {
      // On a real device (flag set by EmulatorCheckCallback) the existing dialog is torn down
      // here, so it is always rebuilt below.
      if (dialog != null) {
         if (AccountConfig.isRealDevice) {
            dismissDialog();
         }
      }
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
         }
         SlideLeftExit exit;
         SideMenuDialog dialog2;
         // Recreate the dialog when the screen orientation has changed since it was built.
         if (orientation != activity.getResources().getConfiguration().orientation) {
            orientation = activity.getResources().getConfiguration().orientation;
            dismissDialog();
            dialog2 = new SideMenuDialog(activity);
            dialog = (SideMenuDialog)dialog2.showAnim(new SlideLeftEnter())
                    .dismissAnim(exit = new SlideLeftExit());
         } else if (dialog == null) {
            dialog2 = new SideMenuDialog(activity);
            dialog = (SideMenuDialog)dialog2.showAnim(new SlideLeftEnter())
                    .dismissAnim(exit = new SlideLeftExit());
         }
         dialog.show();
      }
   }

   /**
    * Results are forwarded only while the dialog is showing; otherwise they are dropped.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (dialog != null && dialog.isShowing()) {
         dialog.onActivityResult(requestCode, resultCode, data);
      }
   }

   /**
    * Both requests start together, but only the fetchExtraInfo chain leads to scheduleShow, so
    * the ball show does not wait on the bind check.
    */
   public void loadUserInfo(boolean autoShow) {
      try {
         AccountApi.fetchBindInfo(activity, new ProfileFetchCallback(this));
         AccountApi.fetchExtraInfo(activity, new ProfileInfoCallback(this, autoShow));
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * After a login the profile is loaded again, which ends in scheduleShow and shows the ball.
    */
   public void onLoginSuccess(boolean autoShow) {
      loadUserInfo(autoShow);
   }

   public void onLoginFailed() {
      hideAd();
   }

   /**
    * Opens a fresh dialog at the phone binding page; callers have set PhoneBindPage.bindToken and
    * bindStage before.
    */
   public void showBindPage() {
      UserCenterNavigator.pendingPhoneLogin = true;
      dismissDialog();
      showDialog();
   }

   public void tryShowAd() {
      // All four gates must pass: logged in, auto show enabled, floatBallSwitch equal to "1", and
      // no login in progress.
      if (LoginManager.getInstance().isLoggedIn() && autoShowEnabled && AppConfig.floatBallSwitch.equals("1") && !LoginManager.getInstance().isLoginInProgress()) {
         if (adController != null) {
            adController.show();
         }
      }
   }

   public void hideAd() {
      if (adController != null) {
         adController.hide();
      }
   }

   public void onResume() {
      tryShowAd();
   }

   public void onPause() {
      hideAd();
   }

   /**
    * The ball is re-shown only when its recorded orientation differs from the current one, so it
    * is placed again for the new orientation.
    */
   public void onConfigChanged() {
      if (adController != null && adController.orientation != activity.getResources().getConfiguration().orientation) {
         hideAd();
         tryShowAd();
      }
   }

   /**
    * The static dialog is cleared too, so other instances lose it as well. Afterwards adController
    * is null, so tryShowAd and hideAd do nothing.
    */
   public void destroy() {
      dismissDialog();
      adController.removeBall();
      adController = null;
      dialog = null;
   }

   /**
    * Sets UserCenterNavigator.pendingBindPhone before showing, so the flag is already in place
    * when the dialog opens.
    */
   public void showFirstDialog() {
      UserCenterNavigator.pendingBindPhone = true;
      showDialog();
   }

   public void showSecondDialog() {
      UserCenterNavigator.pendingPhoneLogin = true;
      showDialog();
   }
   /**
    * Unlike showDialog, this always discards the current dialog and builds a new one, so the
    * pending flag set above is paired with a fresh dialog.
    */
   public void showGuideDialog() {
      UserCenterNavigator.pendingCustomPage = true;
      if (dialog != null) {
         dismissDialog();
      }
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
         }
         dialog = (SideMenuDialog)(new SideMenuDialog(activity)).showAnim(new SlideLeftEnter())
                 .dismissAnim(new SlideLeftExit());
         dialog.show();
      }
   }
   public void showRewardDialog() {
      // keepHidden chooses between the issue page and the live chat page flag.
      if (FloatBallManager.keepHidden){
         UserCenterNavigator.pendingIssuePage = true;
      }else {
         UserCenterNavigator.pendingLiveChatPage = true;
      }
      if (dialog != null) {
         dismissDialog();
      }
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
         }
         dialog = (SideMenuDialog)(new SideMenuDialog(activity)).showAnim(new SlideLeftEnter())
                 .dismissAnim(new SlideLeftExit());
         dialog.show();
      }
   }
   public void showSettingsDialog() {
      UserCenterNavigator.pendingExtraPage = true;
      if (dialog != null) {
         dismissDialog();
      }
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
         }
         dialog = (SideMenuDialog)(new SideMenuDialog(activity)).showAnim(new SlideLeftEnter())
                 .dismissAnim(new SlideLeftExit());
         dialog.show();
      }
   }
   /**
    * Same four gates as tryShowAd, but this calls resume on the ball controller instead of show,
    * which redraws the message badge from the FloatBallManager flags.
    */
   public void refreshMessageState() {
      if (LoginManager.getInstance().isLoggedIn() && autoShowEnabled && AppConfig.floatBallSwitch.equals("1") && !LoginManager.getInstance().isLoginInProgress()) {
         if (adController != null) {
            adController.resume();
         }
      }
   }

   /**
    * Acts only on a dialog that is already showing. It sets bindType to "phone", opens the user
    * page, then navigates to the binding screen; SideMenuDialog.currentPage must be a
    * UserCenterNavigator after showPage, or the cast throws.
    */
   public void bindPhone() {
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            PhoneBindPage.bindType = "phone";
            dialog.showPage("user", "user",null);
            ((UserCenterNavigator)SideMenuDialog.currentPage).navigateTo("safe_bind");
         }
      }
   }
   public void showIdBind() {
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {

            dialog.showPage("user", "user",null);
            ((UserCenterNavigator)SideMenuDialog.currentPage).navigateTo("id");
         }
      }
   }
   public void showVisitorBind() {
      if (activity != null) {
         if (dialog != null && dialog.isShowing()) {
            dialog.showPage("user", "user",null);
            ((UserCenterNavigator)SideMenuDialog.currentPage).navigateTo("visitor_bind_phone");
         }
      }
   }

   public boolean isDialogShowing() {
      return dialog != null && dialog.isShowing();
   }
}
