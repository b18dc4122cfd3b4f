/*
 * A base for channel adapters: it extends PlatformAdapter and implements every MsdkMInterface hook
 * as an empty method, so a subclass overrides only what its channel needs. doInit registers the
 * object through setSdkDelegate before the parent init runs. The helpers read and write state
 * inherited from PlatformAdapter: context, platformId, macBean, roleInfos and the result callback.
 * Login runs from startLogin, which sends the params as JSON through GameApi.requestLogin, to
 * LoginHttpCallback. The notify helpers then route each outcome to the login or the switch methods
 * of the inherited callback, chosen by a boolean flag.
 */
package com.ck.msdk.util.channel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.log.LogUtils;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.api.GameApi;
import com.ck.msdk.core.PlatformAdapter;
import com.ck.msdk.interfaces.MsdkMInterface;
import com.ck.msdk.model.MacBean;

import java.util.HashMap;

public class BaseChannelSdk extends PlatformAdapter implements MsdkMInterface  {

    //渠道日志TAG
    protected static final String TAG = "Channel";

    /**
     * 记录日志
     * @param msg
     */
    protected void log(String msg){
        // Every subclass message goes out under the one fixed tag "Channel".
        LogUtils.logInfoTagged(TAG, msg);
    }

    /**
     * 结果处理，默认空实现
     * @param callback
     * @param isSwitch
     */
    public void handleResult(RSResultCallback callback,boolean isSwitch) {
    }

    /**
     * 查询实名信息，默认空实现
     * @param callback
     */
    public void getCertificationInfo(RSResultCallback callback) {
    }

    /**
     * 注册防沉迷结果回调，默认空实现
     * @param callback
     */
    public void setResultCallback(RSResultCallback callback) {
    }

    /**
     * 返回当前的context
     * @return
     */
    protected Context isSingleSdk(){
        // Returns the inherited context field as it stands, whatever initSdkCore last stored
        // there.
        return context;
    }

    /**
     * 登录回调
     */
    public void onLoginCallback(RSResultCallback callback){}

    /**
     * 登出回调
     * @param callback
     */
    public void onLogoutCallback(RSResultCallback callback){}

    /**
     * 支付回调
     */
    public void onPayCallback(RSResultCallback callback){}

    /**
     * 与渠道的交互，不用重写此方法了
     * @param context
     * @param appId
     * @param resultCallback
     */
    @Override
    public void doInit(Context context, String appId,
                       CkResultCallback resultCallback) {
        // The delegate is set first, so it is already registered when PlatformAdapter.doInit runs.
        setSdkDelegate(this);
        super.doInit(context, appId, resultCallback);
    }

    /**
     * 开始登录，参数列表已经写入了map
     * 不用重写
     * @param callback
     */
    protected void startLogin(HashMap<String, String> params, RSCLoginCallback callback) {
        // Null or empty params fail at once with a fixed message, and no request is sent.
        // mapToJson would otherwise have produced "" as the body.
        if (params == null || params.isEmpty()) {
            callback.onFail("渠道信息为空！");
            return;
        }
        // The map becomes a flat JSON object of string values. The reply goes to
        // LoginHttpCallback, which gets this adapter, for its context, and the caller's callback.
        GameApi.requestLogin(context,
                ChannelNetUtil.mapToJson(params),
                new LoginHttpCallback(this, callback));
    }

    /**
     * 渠道内部的初始化部分，默认空实现。
     */
    public void onSdkReady() {
    }

    /**
     * 渠道接入
     * @param isSwitch
     * @param isData
     * @param callback
     */
    protected void requestChannel(int isSwitch,int isData,RSHttpCallback callback){
        // Both int flags are sent as decimal strings; for example, isSwitch=1 and isData=0 go out
        // as "1" and "0". The result goes straight to the given callback.
        GameApi.submitAgeConfirm(context, String.valueOf(isSwitch), String.valueOf(isData),callback);
    }

    /**
     * 不用重写，存储context
     * @param context
     */
    protected void initSdkCore(Context context){
        // Overwrites the inherited context that startLogin, requestChannel and LoginHttpCallback
        // all read.
        this.context = context;
    }

    /** 存储渠道 key（platformId）。 */
    protected void setChannelKey(String key){
        // The channel key is kept in the inherited platformId field, and getChannelKey returns it
        // unchanged.
        this.platformId = key;
    }

    public void setMacBean(MacBean macBean){
        // Replaces the inherited macBean reference, and getMacBean hands back that same object.
        this.macBean = macBean;
    }

    protected MacBean getMacBean(){
        return this.macBean;
    }

    protected String getChannelKey(){
        return this.platformId;
    }

    /**
     * 通知登录或切换账号成功。
     * @param userInfo 渠道登录后返回的账号信息 Bundle。
     */
    protected void notifyLoginSuccess(boolean isSwitch,Bundle userInfo){
        // false calls onLoginSuccess and true calls onUserSwitchSuccess, passing the same Bundle
        // on unchanged.
        if(!isSwitch){
            callback.onLoginSuccess(userInfo);
        }else{
            callback.onUserSwitchSuccess(userInfo);
        }
    }

    /**
     * 通知登录或切换账号失败。
     * @param msg 失败描述。
     */
   protected void notifyLoginFail(boolean isSwitch,String msg){
       // Same routing as notifyLoginSuccess: false reports onLoginFail and true reports
       // onUserSwitchFail, each with the given message.
       if(!isSwitch){
           callback.onLoginFail(msg);
       }else{
           callback.onUserSwitchFail(msg);
       }
   }

    /**
     * 通知登录或切换账号被取消，区分 "login_cancel" 与 "switch_cancel"。
     */
    protected void notifyCancel(boolean type){
       // Here true means a switch. A cancel is reported through the fail methods with the fixed
       // text "switch_cancel" or "login_cancel", so a listener can tell a cancel apart only by
       // comparing the message.
       if(type){
           callback.onUserSwitchFail("switch_cancel");
           return;
       }
       callback.onLoginFail("login_cancel");
    }

    /**
     * 存储角色信息。
     * @param params 角色信息 map。
     */
    protected void setExtraParams(HashMap<String, String> params){
        // Stores the caller's map reference itself, so later changes the caller makes to that map
        // show through getExtraParams.
        this.roleInfos = params;
    }

    /**
     * 获取通过 setExtraParams 存储的角色信息。
     * @return 角色信息 map，可能为 null。
     */
    protected HashMap<String, String> getExtraParams(){
        return roleInfos;
    }

    /**
     * All three capability checks return false here; a subclass overrides the ones its channel
     * supports.
     */
    public boolean isSwitchSupported(){return false;}
    public boolean isPaySupported(){return false;}
    public boolean isLoginSupported(){return false;}
    public CkResultCallback showExitDialog(){
        // Returns the inherited result callback and does nothing else.
        return callback;
    }

    /**
     * This hook and all the m-prefixed hooks below are empty, so calls reach only the overrides a
     * subclass supplies.
     */
    @Override
    public void mInit(Context context) {

    }

    @Override
    public void mOnWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void mOnStart() {

    }

    @Override
    public void mOnResume() {

    }

    @Override
    public void mOnPause() {

    }

    @Override
    public void mOnStop() {

    }

    @Override
    public void mOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void mOnDestroy() {

    }

    @Override
    public void mOnRestart() {

    }

    @Override
    public void mUserLogin(Context context) {

    }

    @Override
    public void mUserPay(Context context, HashMap<String, String> params) {

    }

    @Override
    public void mUserSwitch(Context context) {

    }

    @Override
    public void mRoleCreate(HashMap<String, String> params) {

    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> params) {

    }

    @Override
    public void mRoleUpdate(HashMap<String, String> params) {

    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> params) {

    }

    @Override
    public void mExitGame(Context context) {

    }

    @Override
    public void mOnNewIntent(Intent intent) {

    }

    @Override
    public void mOnActivityResult(int requestCode, int resultCode, Intent arg2) {

    }

    @Override
    public void mCallExtendsAPI(Bundle bundle) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void mSubmitExtendsInfo(String type,HashMap<String, String> params) {

    }
}
