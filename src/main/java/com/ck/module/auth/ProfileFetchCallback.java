/*
 * Handles the bind-status response started by FWManager.loadUserInfo and records the results in
 * BindState static flags. It never calls scheduleShow, so showing the ball does not depend on it.
 */
package com.ck.module.auth;

import android.text.TextUtils;

import com.ck.framework.channel.AppPrefs;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.BindState;
import com.ck.module.track.TrackManager;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileFetchCallback extends BaseHttpCallback {
   final FWManager owner;

   ProfileFetchCallback(FWManager owner) {
      this.owner = owner;
   }

   @Override
   public void handleFailure(int errorCode, String info) {
      // On failure, only the verification exemption stored in AppPrefs can set faceVerified.
      if(AppPrefs.isVerifyExempt(owner.activity)){
         BindState.faceVerified = true;
      }
   }

   @Override
   public void onDataReceived(HttpResponse result) {
      try {
         JSONObject data = new JSONObject(result.body);
         String phone = "";
         // Key presence alone marks the phone verified, even with an empty value. faceVerified
         // below needs both values non-empty; e.g. mobile "" with id "x" sets mobileVerified and
         // idVerified but not faceVerified.
         if (data.has("mobile")) {
            phone = data.getString("mobile");
            BindState.mobileVerified = true;
         }
         String idNum = "";
         if (data.has("id")) {
            idNum = data.getString("id");
            BindState.idVerified = true;
         }
         if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(idNum)) {
               BindState.faceVerified = true;
         }
         if (AppPrefs.isVerifyExempt(owner.activity)) {
            BindState.faceVerified = true;
         }
      } catch (JSONException e) {
         e.printStackTrace();
         TrackManager.responseFormatError(owner.activity, ServerConfig.bindInfoUrl);
      }
   }
}
