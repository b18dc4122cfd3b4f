/*
 * Runs on the main thread about 500 ms after FWManager.scheduleShow. With autoShow it first closes
 * the shared dialog, then shows the ball under the same four gates as tryShowAd.
 */
package com.ck.module.auth;

import com.ck.framework.channel.AppConfig;
import com.ck.module.login.LoginManager;

class DelayedRefresh implements Runnable {
   final FWManager owner;
   final boolean autoShow;

   DelayedRefresh(FWManager owner, boolean autoShow) {
      this.owner = owner;
      this.autoShow = autoShow;
   }

   @Override
   public void run() {
      if (autoShow) {
         FWManager.dismissDialog();
      }

      if (LoginManager.getInstance().isLoggedIn() && FWManager.autoShowEnabled && AppConfig.floatBallSwitch.equals("1") &&!LoginManager.getInstance().isLoginInProgress()){
         // adController is null after destroy, so a refresh posted earlier then does nothing.
         if (owner.adController != null) {
            this.owner.adController.show();
         }
      }
   }
}
