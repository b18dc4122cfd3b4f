/*
 * Handles the profile response from FWManager.loadUserInfo. A complete profile marks
 * BindState.loggedIn; then either the device-account check runs next or the ball show is scheduled
 * directly. The autoShow flag is carried through to scheduleShow, including via
 * EmulatorCheckCallback.
 */
package com.ck.module.auth;

import android.text.TextUtils;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.AccountApi;
import com.ck.module.account.BindState;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileInfoCallback extends BaseHttpCallback {
   final FWManager owner;
   final boolean autoShow;

   ProfileInfoCallback(FWManager owner, boolean autoShow) {
      this.owner = owner;
      this.autoShow = autoShow;
   }

   @Override
   public void handleFailure(int errorCode, String info) {
      // A failed request still schedules the ball show.
      owner.scheduleShow(this.autoShow);
   }

   @Override
   public void onDataReceived(HttpResponse result) {
      // A body missing any of the five keys (getString throws) still schedules the show, as a
      // failed request does; a non-200 reply never arrives here, as BaseHttpCallback sends it to
      // handleFailure.
      if (result.code == 200) {
         try {
            JSONObject profile = new JSONObject(result.body);
            String sex = profile.getString("sex");
            String birthday = profile.getString("birthday");
            String country = profile.getString("country");
            String province = profile.getString("province");
            String city = profile.getString("city");
            if (owner.isValidUserInfo(sex,birthday,country,province,city)) {
               BindState.loggedIn = true;
            }
            // A non-empty underageTipsUrl routes through EmulatorCheckCallback, which then schedules the
            // show itself.
            if (!TextUtils.isEmpty(ServerConfig.underageTipsUrl)) {

               AccountApi.fetchUnderageTips(owner.activity, new EmulatorCheckCallback(this));
            } else {
               owner.scheduleShow(this.autoShow);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.responseFormatError(owner.activity, ServerConfig.extraInfoUrl);
            owner.scheduleShow(this.autoShow);
         }

      }
   }
}
