/*
 * Last step of the profile chain. It decides whether the device is an emulator, then schedules the
 * ball show through the FWManager held by ProfileInfoCallback. A real device sets
 * AccountConfig.isRealDevice, which makes FWManager.showDialog rebuild its dialog each time.
 */
package com.ck.module.auth;

import android.text.TextUtils;

import com.ck.framework.channel.AppPrefs;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.shell.ShellLoader;
import com.ck.module.account2.AccountConfig;

class EmulatorCheckCallback extends BaseHttpCallback {
   final ProfileInfoCallback owner;

   EmulatorCheckCallback(ProfileInfoCallback owner) {
      this.owner = owner;
   }

   @Override
   public void handleFailure(int errorCode, String info) {
      // A failure still schedules the show, using the original autoShow.
      this.owner.owner.scheduleShow(this.owner.autoShow);
   }

   @Override
   public void onDataReceived(HttpResponse result) {
      if (result.code == 200) {
         // The device type is cached; the emulator check only runs while nothing is stored yet.
         if (AppPrefs.getDeviceType(owner.owner.activity.getApplicationContext()).equals("emulator")) {
            LogUtils.logInfoTagged("FWManager", "Emulator: true");
            owner.owner.scheduleShow(this.owner.autoShow);
         } else if (AppPrefs.getDeviceType(owner.owner.activity.getApplicationContext()).equals("device")) {
            LogUtils.logInfoTagged("FWManager", "Emulator: false");
            AccountConfig.isRealDevice = true;
            owner.owner.scheduleShow(this.owner.autoShow);
         }else if(TextUtils.isEmpty(AppPrefs.getDeviceType(owner.owner.activity))){
            if (ShellLoader.getInstance().isEmulator(owner.owner.activity.getApplicationContext())) {
               LogUtils.logInfoTagged("FWManager", "Emulator: true");
               owner.owner.scheduleShow(this.owner.autoShow);
               AppPrefs.saveDeviceType(owner.owner.activity.getApplicationContext(), "emulator");
            } else {
               LogUtils.logInfoTagged("FWManager", "Emulator: false");
               AccountConfig.isRealDevice = true;
               owner.owner.scheduleShow(this.owner.autoShow);
               AppPrefs.saveDeviceType(owner.owner.activity.getApplicationContext(), "device");
            }
         }

      } else {
         // A non-200 response skips the check but still schedules the show.
         this.owner.owner.scheduleShow(this.owner.autoShow);
      }
   }
}
