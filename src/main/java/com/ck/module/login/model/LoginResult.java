/*
 * Turns the server's login response string into a LoginResult tree. The access token and the raw
 * u_info text are copied as they are. The u_info and app_active strings are decrypted with the
 * AppConfig key and parsed as JSON, while dialog and float_icon are read straight from the
 * response. parse creates every child object first, fills each one, and links them (BindInfo and
 * IdCardInfo into UserProfile, LoggedDialog and MobileBindDialog into DialogInfo) before attaching
 * them to the result.
 */
package com.ck.module.login.model;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult {

    private String accessToken;
    private UserProfile userInfo;
    /**
     * Holds the u_info text still encrypted, as received; its decrypted content exists only as the
     * parsed userInfo.
     */
    private String uInfo;
    private AppActiveInfo activeInfo;
    private DialogInfo dialogInfo;
    private String floatIcon;

    /**
     * Reads in a fixed order: token and u_info, then the user block, app_active, dialog and
     * float_icon. A JSONException stops the rest, and the partly filled result is still returned,
     * so callers may find a token but null userInfo, activeInfo, dialogInfo and floatIcon.
     */
    public static LoginResult parse(String loginResultString, Context context){
        // Every child object is created before the try so each setter below has a target; only the
        // ones attached before a failure reach the result.
        LoginResult loginResult = new LoginResult();
        UserProfile user = new UserProfile();
        BindInfo bindInfo = new BindInfo();
        IdCardInfo idCard = new IdCardInfo();
        ZxbIdInfo zxbIdInfo = new ZxbIdInfo();
        AppActiveInfo activeInfo = new AppActiveInfo();
        DialogInfo dialogInfo = new DialogInfo();
        LoggedDialog logged = new LoggedDialog();
        MobileBindDialog mobileBind = new MobileBindDialog();
        try {
            JSONObject response = new JSONObject(loginResultString);
            loginResult.setAccessToken(JsonUtil.getStringOrEmpty(response, "access_token"));
            loginResult.setUInfo(JsonUtil.getStringOrEmpty(response, "u_info"));

            // u_info arrives encrypted with the app key
            String decryString = SecureStringUtils.decryptUrlSafe(JsonUtil.getStringOrEmpty(response, "u_info"), AppConfig.getKey(context));
            // If the decrypted text is not a JSON object, JSONException ends parsing here with
            // only accessToken and uInfo set.
            JSONObject uInfoJson = new JSONObject(decryString);
            user.setUid(JsonUtil.getStringOrEmpty(uInfoJson, "uid"));
            user.setOpenid(JsonUtil.getStringOrEmpty(uInfoJson, "openid"));
            user.setVname(JsonUtil.getStringOrEmpty(uInfoJson, "vname"));
            user.setUname(JsonUtil.getStringOrEmpty(uInfoJson, "uname"));
            user.setRegType(JsonUtil.getStringOrEmpty(uInfoJson, "reg_type"));
            // bind_info is read twice: as an object for the BindInfo fields and as its string
            // form, which the profile keeps as bindInfoJson.
            JSONObject bindInfoJson = JsonUtil.getJsonObjectOrNull(uInfoJson, "bind_info");
            user.setBindInfoJson(JsonUtil.getStringOrEmpty(uInfoJson, "bind_info"));

            // bindInfoJson comes from getJsonObjectOrNull and is passed to the getters without a
            // null check, like idCardJson, zxbIdInfoJson, dialogJson and the objects taken from
            // it.
            bindInfo.setMobile(JsonUtil.getStringOrEmpty(bindInfoJson, "mobile"));
            bindInfo.setId(JsonUtil.getStringOrEmpty(bindInfoJson, "id"));
            JSONObject idCardJson = JsonUtil.getJsonObjectOrNull(uInfoJson, "id_card");
            // zxb_id_info sits inside id_card, so this lookup uses idCardJson, not uInfoJson.
            JSONObject zxbIdInfoJson = JsonUtil.getJsonObjectOrNull(idCardJson, "zxb_id_info");
            zxbIdInfo.setRealName(JsonUtil.getStringOrEmpty(zxbIdInfoJson, "real_name"));
            zxbIdInfo.setIdNumber(JsonUtil.getStringOrEmpty(zxbIdInfoJson, "id_number"));
            idCard.setZxbIdInfo(zxbIdInfo);
            // Each id_card number goes through getIntOrZero into an int field, so IdCardInfo has
            // no separate absent value.
            idCard.setAge(JsonUtil.getIntOrZero(idCardJson, "age"));
            idCard.setForce(JsonUtil.getIntOrZero(idCardJson, "force"));
            idCard.setIdConfirm(JsonUtil.getIntOrZero(idCardJson, "id_confirm"));
            idCard.setLimitLogin(JsonUtil.getIntOrZero(idCardJson, "limit_login"));
            idCard.setState(JsonUtil.getIntOrZero(idCardJson, "state"));
            idCard.setVerifyType(JsonUtil.getIntOrZero(idCardJson, "verify_type"));
            // mpwd and is_reg are read here but set on user below, together with the nested
            // objects.
            String mPwd = JsonUtil.getStringOrEmpty(uInfoJson, "mpwd");
            boolean isReg = JsonUtil.getBooleanOrFalse(uInfoJson, "is_reg");

            user.setBindInfo(bindInfo);
            user.setIdCard(idCard);
            user.setPassword(mPwd);
            user.setReg(isReg);
            // userInfo is attached only after the whole u_info block has been read, so a failure
            // inside it leaves userInfo null.
            loginResult.setUserInfo(user);

            // app_active is encrypted with the same key
            String appActiveString = JsonUtil.getStringOrEmpty(response, "app_active");
            // Uses the same AppConfig key as u_info; text that is not JSON stops parsing here,
            // after userInfo is already set.
            JSONObject appActiveJson = new JSONObject(SecureStringUtils.decryptUrlSafe(appActiveString,AppConfig.getKey(context)));
            activeInfo.setAQqGroupKey(JsonUtil.getStringOrEmpty(appActiveJson, "a_qq_group_key"));
            activeInfo.setCodeId(JsonUtil.getStringOrEmpty(appActiveJson, "code_id"));
            activeInfo.setEnd(JsonUtil.getStringOrEmpty(appActiveJson, "end"));
            activeInfo.setIQqGroupKey(JsonUtil.getStringOrEmpty(appActiveJson, "i_qq_group_key"));
            activeInfo.setIQqGroupNum(JsonUtil.getStringOrEmpty(appActiveJson, "i_qq_group_num"));
            activeInfo.setStart(JsonUtil.getStringOrEmpty(appActiveJson, "start"));
            activeInfo.setState(JsonUtil.getIntOrZero(appActiveJson, "state"));
            activeInfo.setUrl(JsonUtil.getStringOrEmpty(appActiveJson, "url"));
            loginResult.setActiveInfo(activeInfo);

            // dialog is plain JSON in the response and is not decrypted; its child key is spelled
            // logined, while the model class is LoggedDialog.
            JSONObject dialogJson = JsonUtil.getJsonObjectOrNull(response, "dialog");
            JSONObject loggedJson = JsonUtil.getJsonObjectOrNull(dialogJson, "logined");
            logged.setState(JsonUtil.getIntOrZero(loggedJson, "state"));
            logged.setUrl(JsonUtil.getStringOrEmpty(loggedJson, "url"));
            // Only state is read from mobile_bind, because MobileBindDialog has no url field.
            JSONObject mobileBindJson = JsonUtil.getJsonObjectOrNull(dialogJson, "mobile_bind");

            dialogInfo.setLogged(logged);
            mobileBind.setState(JsonUtil.getIntOrZero(mobileBindJson, "state"));
            dialogInfo.setMobileBind(mobileBind);
            loginResult.setDialogInfo(dialogInfo);
            // float_icon is read last, so it is set only if every earlier step succeeded.
            loginResult.setFloatIcon(JsonUtil.getStringOrEmpty(response, "float_icon"));


        }catch (JSONException e){
            e.printStackTrace();
        }

        return  loginResult;
    }


    public String getUInfo() {
        return uInfo;
    }

    public void setActiveInfo(AppActiveInfo activeInfo) {
        this.activeInfo = activeInfo;
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public void setUserInfo(UserProfile userInfo) {
        this.userInfo = userInfo;
    }

    public void setUInfo(String uInfo) {
        this.uInfo = uInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Null when parse stopped before the user block finished.
     */
    public UserProfile getUserInfo(){
        return userInfo;
    }

    public void setFloatIcon(String floatIcon) {
        this.floatIcon = floatIcon;
    }

    public AppActiveInfo getActiveInfo() {
        return activeInfo;
    }

    public DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public String getFloatIcon() {
        return floatIcon;
    }
}
