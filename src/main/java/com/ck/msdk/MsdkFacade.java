/*
 * Forwards the game-facing SDK interface to one MsdkManager that each facade creates and keeps for
 * its lifetime. Lifecycle, login, pay, role-reporting and certification calls go to the manager
 * with their arguments unchanged, so any rule on call order belongs to the manager, not to this
 * class. A few helpers bypass the manager: device ID, IMEI and MAC come from the DeviceIdentifier
 * singleton, and the app config is built through MAppConfig. Several methods call a manager method
 * whose name differs from their own, so read the call, not the name.
 */
package com.ck.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ck.framework.callback.RSCertificationCallback;
import com.ck.framework.callback.RSPolicyResult;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.callback.RSServiceIssueCallback;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.msdk.core.MsdkManager;
import com.ck.msdk.interfaces.MsdkInterface;
import com.ck.msdk.model.MAppConfig;
import com.ck.msdk.model.bean.AppBean;
import com.ck.msdk.util.channel.ChannelLifecycle;

import java.util.HashMap;

public class MsdkFacade implements MsdkInterface {
	/**
	 * Every call goes through this one manager; it is set only in a constructor.
	 */
	private MsdkManager sdkCore;
	
	public MsdkFacade()
	{
		// The no-argument constructor uses MsdkManager's no-argument constructor, while the other
		// passes the given lifecycle through.
		this.sdkCore = new MsdkManager();
	}
	public MsdkFacade(ChannelLifecycle channelLifecycle) {
            this.sdkCore = new MsdkManager(channelLifecycle);
	}
	@Override
	public void callExtendsAPI(Bundle bundle) {
		sdkCore.callExtendsAPI(bundle);
	}
	@Override
	public void doExitGame(Context context) {
		sdkCore.doExitGame(context);
	}
	@Override
	public void doInit(Context context, String gameVer, CkResultCallback resultCallback) {
		// The result callback goes straight to the manager; this class keeps no reference to it.
		sdkCore.doInit(context, gameVer, resultCallback);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		sdkCore.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		sdkCore.onConfigurationChanged(newConfig);	
	}
	@Override
	public void onDestroy() {
		sdkCore.onDestroy();
	}
	@Override
	public void onNewIntent(Intent intent) {
		sdkCore.onNewIntent(intent);
	}
	@Override
	public void onPause() {
		sdkCore.onPause();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		sdkCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	public void onRestart() {
		sdkCore.onRestart();
	}
	@Override
	public void onResume() {
		sdkCore.onResume();
	
	}
	@Override
	public void onStart() {
		sdkCore.onStart();
	}
	@Override
	public void onStop() {
		sdkCore.onStop();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		sdkCore.onWindowFocusChanged(hasFocus);
	}
	@Override
	public void openSdkCustomerService(Context context) {
		sdkCore.openSdkCustomerService(context);
	}
	@Override
	public void openSdkWebPage(Context context, String url, String urlName) {
		sdkCore.openSdkWebPage(context, url, urlName);
	}
	@Override
	public void roleCreate(HashMap<String, String> roleData) {
		sdkCore.roleCreate(roleData);
	}
	@Override
	public void roleEnterGame(HashMap<String, String> roleData) {
		sdkCore.roleEnterGame(roleData);
	}
	@Override
	public void roleUpdate(HashMap<String, String> roleData) {
		sdkCore.roleUpdate(roleData);
	}
	@Override
	public void roleUpgrade(HashMap<String, String> roleData) {
		sdkCore.roleUpgrade(roleData);
	}
	@Override
	public void submitExtendsInfo(String functionName,
			HashMap<String, String> roleData) {
		sdkCore.submitExtendsInfo(functionName, roleData);
	}
	@Override
	public void userLogin(Context context) {
		sdkCore.userLogin(context);
	}
	@Override
	public void userPay(Context context, HashMap<String, String> roleData) {
		sdkCore.userPay(context, roleData);
	}
	@Override
	public void userSwitch(Context context) {
		sdkCore.userSwitch(context);
	}
	public void offlineGameRole(){
		// Both offlineGameRole and logoutRoleOnline close the online session.
		sdkCore.closeOnline();
	}
	public void logoutRoleOnline(){
		sdkCore.closeOnline();
	}
	public void getCertificationInfo(RSResultCallback callback) {
		sdkCore.queryCertificationInfo(callback);
	}
	public void sumitChatData(HashMap<String, String> roleData){
		sdkCore.submitChatData(roleData);
	}

	public void submitRoleTask(HashMap<String, String> roleData){
		sdkCore.submitRoleTask(roleData);
	}
	
	public void onlineGameRole(Activity activity){
		sdkCore.reportOnlineRole(activity);
	}
	public boolean isSupportCertificationPage() {
		return sdkCore.isSupportCertificationPage();
	}
	public boolean isSupportCertificationInfo(){
		return sdkCore.isSupportCertificationInfo();
	}
	public String getSdkUserUid(){
		return sdkCore.getOpenId();
	}
	public String getSdkDev(Context context) {
		// Device values skip the manager and are read from the DeviceIdentifier singleton on every
		// call, using the given context.
		return DeviceIdentifier.getInstance().getDeviceId(context);
	}
	public String getSdkIMEI(Context context){
		return DeviceIdentifier.getInstance().getImei(context);
	}
	public String getSdkMac(Context context){
		return DeviceIdentifier.getInstance().getMacAddress(context);
	}
	/**
	 * 拉起隐私协议
	 * @param context 			   : 上下文
	 * @param url      	   : 协议URL
	 * @param callback
	 */
	public void showPrivacyPolicy(Context context, String url, RSPolicyResult callback) {
		// The URL and callback go unchanged to the manager's applyPolicy, and the outcome reaches
		// the caller through RSPolicyResult.
		sdkCore.applyPolicy(context, url, callback);
	}
	public AppBean getAppConfig(Context context) {
		// The config is built from the context on each call; this class caches nothing.
		return MAppConfig.initConfig(context);
	}

	public void  getVerifyUserInfo(RSCertificationCallback callback) {
		// CertificationRunnable in core is what passes such a callback on to the platform's
		// requestVerifyUserInfo.
		sdkCore.requestVerifyUserInfo(callback);
	}

	public void showCertificationPage(RSResultCallback callback){
		sdkCore.showCertificationPage(callback);
	}

	public void setServiceIssueListener(RSServiceIssueCallback callback) {
		// Registers the listener with the manager; no copy is kept here.
		sdkCore.setServiceIssueCallback(callback);
	}

}
