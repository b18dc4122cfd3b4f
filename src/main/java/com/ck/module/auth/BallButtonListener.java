/*
 * Handles a tap on the floating ball. It records a track event, then opens the dialog page for the
 * pending message, or the plain user-center dialog when messages are off. Finally it clears every
 * message flag, so the next tap starts from the default.
 */
package com.ck.module.auth;

import com.ck.module.account.PhoneBindFlag;
import com.ck.module.account.ProfileFlag;
import com.ck.module.account.RealNameFlag;
import com.ck.module.account.SocialBindFlags;
import com.ck.module.floatball.ActionCallback;
import com.ck.module.floatball.FloatBallManager;
import com.ck.module.track.TrackManager;

class BallButtonListener implements ActionCallback {
   final FWManager owner;
   BallButtonListener(FWManager owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      TrackManager.nodeLog(owner.activity, "ball_button");
      // Priority is customer-service message, then gift, then normal; each branch first resets two
      // red-dot flags before opening its page. When messages are enabled but no flag is
      // set, no dialog opens.
      if (FloatBallManager.messageEnabled) {
         if (FloatBallManager.hasKefuMessage) {
            SocialBindFlags.kefuRedDot = false;
            ProfileFlag.kefuRedDot = false;
            owner.showRewardDialog();
         } else if (FloatBallManager.hasGiftMessage) {
            SocialBindFlags.giftRedDot = false;
            PhoneBindFlag.giftRedDot = false;
            owner.showSettingsDialog();
         }else if (FloatBallManager.hasNormalMessage){
            SocialBindFlags.msgRedDot = false;
            RealNameFlag.msgRedDot = false;
            owner.showGuideDialog();
         }
      } else {
         owner.showDialog();
      }
      // These flags are cleared on every path, including when no dialog opened.
      FloatBallManager.hasNormalMessage = false;
      FloatBallManager.hasGiftMessage = false;
      FloatBallManager.hasKefuMessage = false;
      FloatBallManager.keepHidden = false;
      FloatBallManager.messageEnabled = false;
   }
}
