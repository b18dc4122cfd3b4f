/*
 * The SDK's settings and state store: static getters and setters over PrefsUtils, so every value
 * lives in the one "sjoy_pref" file and survives a restart. Keys come from KeyConstants where it
 * names one. Several callers use other names for the same value, and those names share one key:
 * for example saveToken, setToken and setLoginToken feed getToken and getAccessToken, and
 * setMdId feeds getMdId, getMediaId, getModelId, getChannel and getGameId. The seven key getters
 * (getAppKey, getCipherKey, getSignKey, getEncryptKey, getSecretKey, getSignSecret, getKey) all
 * return the app_key that MAppConfig reads from assets/sdk_config.ini.
 */
package com.ck.framework.channel;

import android.content.Context;

import com.ck.framework.keys.KeyConstants;

/**
 * Every method is static and takes the Context only to reach the preferences. Each getter reads
 * the stored value anew, so nothing except floatBallSwitch is held in memory.
 */
public class AppConfig {

	/** "1" shows the float ball; ChannelConfig.applyResponse sets it from skin.float_logo.display. */
	public static String floatBallSwitch = "";

	/**
	 * These keys have no KeyConstants entry and are plain stored names. Renaming one leaves the
	 * values already saved on a device under the old name, and the getter then returns its
	 * default.
	 */
	private static final String LOGIN_STATE = "login_state";
	private static final String FACE_VERIFIED = "face_verified";
	private static final String UTS_ID = "uts_id";
	private static final String PHONE = "phone";
	private static final String LOGIN_SESSION = "login_session";
	private static final String LOGIN_EXTRA = "login_extra";
	private static final String NEED_RELOGIN = "need_relogin";
	private static final String INITIALIZED = "sdk_initialized";
	private static final String PLATFORM_SWITCH = "platform_switch";
	private static final String USER_SDK_TAG = "user_sdk_tag";
	/**
	 * These order keys use camelCase ("orderNo"), unlike the snake_case keys such as "order_no" in
	 * a game's order map.
	 */
	private static final String MONEY = "money";
	private static final String ORDER_NO = "orderNo";
	private static final String ORDER_NAME = "orderName";
	private static final String ORDER_EXT = "orderExt";

	/**
	 * This helper serves the string getters whose default is "": a missing key and a stored empty
	 * string both come back as "", so callers cannot tell them apart. Getters with another default
	 * ("0", true, 1990) call PrefsUtils directly.
	 */
	private static String get(Context context, String key) {
		return PrefsUtils.getStringPref(context, key, "");
	}

	// App identity, from sdk_config.ini through MAppConfig
	public static void setAppId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.APP_ID, value);
	}
	public static String getAppId(Context context) {
		return get(context, KeyConstants.APP_ID);
	}
	public static void setAppKey(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.APP_KEY, value);
	}
	public static String getAppKey(Context context) {
		return get(context, KeyConstants.APP_KEY);
	}
	/**
	 * Each alias calls getAppKey instead of reading the key itself, so any change to how getAppKey
	 * reads the key reaches all six.
	 */
	public static String getCipherKey(Context context) {
		return getAppKey(context);
	}
	public static String getSignKey(Context context) {
		return getAppKey(context);
	}
	public static String getEncryptKey(Context context) {
		return getAppKey(context);
	}
	public static String getSecretKey(Context context) {
		return getAppKey(context);
	}
	public static String getSignSecret(Context context) {
		return getAppKey(context);
	}
	public static String getKey(Context context) {
		return getAppKey(context);
	}
	public static void setCchId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.CCH_ID, value);
	}
	public static String getCchId(Context context) {
		return get(context, KeyConstants.CCH_ID);
	}
	/**
	 * getChannelId reads cch_id, while getChannel below reads md_id; the two similar names read
	 * different keys.
	 */
	public static String getChannelId(Context context) {
		return getCchId(context);
	}
	public static void setMdId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.MD_ID, value);
	}
	public static String getMdId(Context context) {
		return get(context, KeyConstants.MD_ID);
	}
	public static String getMediaId(Context context) {
		return getMdId(context);
	}
	public static String getModelId(Context context) {
		return getMdId(context);
	}
	/** The media channel that the ad trackers report: md_id, which Hume or VasDolly may supply. */
	public static String getChannel(Context context) {
		return getMdId(context);
	}
	public static String getGameId(Context context) {
		return getMdId(context);
	}
	public static void setSdkVersion(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.SDK_VERSION, value);
	}
	public static String getSdkVersion(Context context) {
		return get(context, KeyConstants.SDK_VERSION);
	}
	/**
	 * getVersionName returns the SDK version stored by setSdkVersion, not the app's package
	 * version.
	 */
	public static String getVersionName(Context context) {
		return getSdkVersion(context);
	}
	/** The header value itself goes into HttpClient.userSdkTag from MsdkManager. */
	public static void setUserSdkTag(Context context, String value) {
		PrefsUtils.setStringPref(context, USER_SDK_TAG, value);
	}
	public static void setFloatWindowLocation(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.SDK_FLOATWINDOW_LOCATION, value);
	}
	public static String getBallPositionFlag(Context context) {
		// The default is "0" instead of "", so until setFloatWindowLocation runs, the flag reads
		// "0".
		return PrefsUtils.getStringPref(context, KeyConstants.SDK_FLOATWINDOW_LOCATION, "0");
	}
	public static void setRequestPermissions(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.REQUEST_PERMISSIONS, value);
	}
	public static boolean isPermissionTipEnabled(Context context) {
		// Only the exact text "1" counts: "true", "01" or a missing key (default "0") all give
		// false.
		return "1".equals(PrefsUtils.getStringPref(context, KeyConstants.REQUEST_PERMISSIONS, "0"));
	}

	// Flags from the init reply: is_test_device, and the device id that switches platform
	public static void saveFirstFlag(Context context, boolean value) {
		// saveFirstFlag writes the key that isDebugMode reads, so the debug and log checks below
		// all follow it and each returns false on a fresh install.
		PrefsUtils.setBooleanPref(context, KeyConstants.SDK_IS_TEST, value);
	}
	public static boolean isDebugMode(Context context) {
		return PrefsUtils.getBooleanPref(context, KeyConstants.SDK_IS_TEST, false);
	}
	public static boolean isLogDebugEnabled(Context context) {
		return isDebugMode(context);
	}
	public static boolean isLogEnabled(Context context) {
		return isDebugMode(context);
	}
	public static void saveSecondFlag(Context context, boolean value) {
		// saveSecondFlag and setPlatformSwitch write one and the same boolean key.
		setPlatformSwitch(context, value);
	}
	public static void setPlatformSwitch(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, PLATFORM_SWITCH, value);
	}
	public static void setInitialized(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, INITIALIZED, value);
	}

	// Agreement: both the policy and the announcement path show the same agreement
	public static void setPolicyAgreed(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, KeyConstants.SDK_USER_PROTOCAL, value);
	}
	public static void setPrivacyAgreed(Context context, boolean value) {
		// Privacy and policy agreement are a single stored flag, so agreeing to either one marks
		// both.
		setPolicyAgreed(context, value);
	}
	public static boolean isPolicyAgreed(Context context) {
		return PrefsUtils.getBooleanPref(context, KeyConstants.SDK_USER_PROTOCAL, false);
	}
	public static boolean shouldSkipAnnouncement(Context context) {
		// With the default false, this returns false on a fresh install until
		// setPolicyAgreed(true) or setPrivacyAgreed(true) is called.
		return isPolicyAgreed(context);
	}

	// Device identifiers, cached by DeviceIdentifier
	public static void saveDeviceId(Context context, String value) {
		// Device identifiers are stored as text; each getter returns "" while its key is unset.
		PrefsUtils.setStringPref(context, KeyConstants.DEV, value);
	}
	public static String getDeviceId(Context context) {
		return get(context, KeyConstants.DEV);
	}
	public static void saveMacAddress(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.DEVICE_MAC, value);
	}
	public static String getMacAddress(Context context) {
		return get(context, KeyConstants.DEVICE_MAC);
	}
	public static void saveImei(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.DEVICE_IMEI, value);
	}
	public static String getImei(Context context) {
		return get(context, KeyConstants.DEVICE_IMEI);
	}
	public static void saveAndroidId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.DEVICE_ANDROID_ID, value);
	}
	public static String getAndroidId(Context context) {
		return get(context, KeyConstants.DEVICE_ANDROID_ID);
	}
	public static String getOaid(Context context) {
		// These two are read-only here: each returns "" until its key holds a value.
		return get(context, KeyConstants.DEVICE_OAID);
	}
	public static String getUtsId(Context context) {
		return get(context, UTS_ID);
	}

	// The signed-in user
	public static void saveUid(Context context, String value) {
		// Four setter names lead to this one key, and getUid returns whatever the latest of them
		// stored: setUid("a") followed by saveUserId("b") makes getUid return "b".
		PrefsUtils.setStringPref(context, KeyConstants.USER_ID, value);
	}
	public static void setUid(Context context, String value) {
		saveUid(context, value);
	}
	public static void saveUserId(Context context, String value) {
		saveUid(context, value);
	}
	public static void setLoginUserId(Context context, String value) {
		saveUid(context, value);
	}
	public static String getUid(Context context) {
		return get(context, KeyConstants.USER_ID);
	}
	public static void saveUname(Context context, String value) {
		// Four setter names also share the username key, so the last write wins, as with the uid.
		PrefsUtils.setStringPref(context, KeyConstants.USERNAME, value);
	}
	public static void setUname(Context context, String value) {
		saveUname(context, value);
	}
	public static void saveUserName(Context context, String value) {
		saveUname(context, value);
	}
	public static void setLoginAccount(Context context, String value) {
		saveUname(context, value);
	}
	public static String getUname(Context context) {
		return get(context, KeyConstants.USERNAME);
	}
	public static void saveVname(Context context, String value) {
		// Vname and password are only written in this class; setVname and setPassword perform the
		// same writes under other names.
		PrefsUtils.setStringPref(context, KeyConstants.USER_V_NAME, value);
	}
	public static void setVname(Context context, String value) {
		saveVname(context, value);
	}
	public static void savePassword(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.PASSWORD, value);
	}
	public static void setPassword(Context context, String value) {
		savePassword(context, value);
	}
	public static void saveToken(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.TOKEN, value);
	}
	public static void setToken(Context context, String value) {
		saveToken(context, value);
	}
	public static void setLoginToken(Context context, String value) {
		saveToken(context, value);
	}
	public static String getToken(Context context) {
		return get(context, KeyConstants.TOKEN);
	}
	public static String getAccessToken(Context context) {
		return getToken(context);
	}
	public static void savePhone(Context context, String value) {
		PrefsUtils.setStringPref(context, PHONE, value);
	}
	public static void setLoginSession(Context context, String value) {
		PrefsUtils.setStringPref(context, LOGIN_SESSION, value);
	}
	public static void setLoginExtra(Context context, String value) {
		PrefsUtils.setStringPref(context, LOGIN_EXTRA, value);
	}
	public static void setTempAccount(Context context, boolean value) {
		// setTempAccount writes the flag that isVisitor reads; a device counts as no visitor
		// (false) until the flag is set.
		PrefsUtils.setBooleanPref(context, KeyConstants.SDK_BOOLEAN_VISITOR, value);
	}
	public static boolean isVisitor(Context context) {
		return PrefsUtils.getBooleanPref(context, KeyConstants.SDK_BOOLEAN_VISITOR, false);
	}
	public static void setNeedRelogin(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, NEED_RELOGIN, value);
	}

	// Login state and history
	public static void setLoggedIn(Context context, boolean value) {
		// setLoggedIn and saveLoginState write a boolean status key, which is separate from
		// LOGIN_STATE, the text that setLoginState keeps.
		PrefsUtils.setBooleanPref(context, KeyConstants.RSDK_LOGIN_STATUS, value);
	}
	public static void saveLoginState(Context context, boolean value) {
		setLoggedIn(context, value);
	}
	/** The saved account must log in anew (no auto-login); every login clears it. */
	public static boolean isLoggedOut(Context context) {
		// This reads setNeedRelogin's flag, not setLoggedIn's. A missing key gives false, so a
		// fresh install does not count as logged out.
		return PrefsUtils.getBooleanPref(context, NEED_RELOGIN, false);
	}
	/** The number of logins on this device as text; "0" before the first one. */
	public static void setLoginCount(Context context, String value) {
		// The count is stored as text, so counting is left to the caller, which must parse it; the
		// default "0" parses as 0.
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_SDK_LOGIN_TIMES, value);
	}
	public static String getLoginCount(Context context) {
		return PrefsUtils.getStringPref(context, KeyConstants.RSDK_SDK_LOGIN_TIMES, "0");
	}
	public static String getMode(Context context) {
		// getMode and getLoginType return the login count text itself, for example "0" before the
		// first login.
		return getLoginCount(context);
	}
	public static String getLoginType(Context context) {
		return getLoginCount(context);
	}
	public static void setLoginState(Context context, String value) {
		PrefsUtils.setStringPref(context, LOGIN_STATE, value);
	}
	public static String getLoginState(Context context) {
		// The default is "0", as for the login count, but the key is a different one.
		return PrefsUtils.getStringPref(context, LOGIN_STATE, "0");
	}
	public static void setAutoLogin(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, KeyConstants.RSDK_USER_SUPPORT_AUTO_LOGIN, value);
	}
	public static boolean isAutoLogin(Context context) {
		// The default is true, so auto-login counts as on until setAutoLogin(false) is stored;
		// isAutoLoginEnabled returns the same flag.
		return PrefsUtils.getBooleanPref(context, KeyConstants.RSDK_USER_SUPPORT_AUTO_LOGIN, true);
	}
	public static boolean isAutoLoginEnabled(Context context) {
		return isAutoLogin(context);
	}

	// Saved accounts, each an encrypted text that its owner class reads back
	public static void setUserData(Context context, String value) {
		// The caller's text is stored unchanged, and each getter returns "" while its key is
		// unset, so a reader must handle "" before decoding.
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_SDK_LAST_LOGIN_ACCOUNT, value);
	}
	public static String getUserData(Context context) {
		return get(context, KeyConstants.RSDK_SDK_LAST_LOGIN_ACCOUNT);
	}
	public static void setLoginData(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_SDK_LAST_LOGIN_ACCOUNT_UINFO, value);
	}
	public static String getLoginData(Context context) {
		return get(context, KeyConstants.RSDK_SDK_LAST_LOGIN_ACCOUNT_UINFO);
	}
	public static void setAccountData(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_SDK_ACCOUNT_DATA, value);
	}
	public static String getAccountData(Context context) {
		return get(context, KeyConstants.RSDK_SDK_ACCOUNT_DATA);
	}
	public static void setVisitorConfig(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_SDK_VISITOR_DATA, value);
	}
	public static String getVisitorConfig(Context context) {
		return get(context, KeyConstants.RSDK_SDK_VISITOR_DATA);
	}
	public static void setSysConfig(Context context, String value) {
		// setSysConfig and getSysConfig use the RSDK_USER_ACCOUNT_COMMONLY key.
		PrefsUtils.setStringPref(context, KeyConstants.RSDK_USER_ACCOUNT_COMMONLY, value);
	}
	public static String getSysConfig(Context context) {
		return get(context, KeyConstants.RSDK_USER_ACCOUNT_COMMONLY);
	}

	// Face verification: nothing in the SDK sets it, so it stays false
	public static boolean isFaceVerified(Context context) {
		// isFeatureEnabled, needFaceVerify and AppPrefs.isVerifyExempt all return this one flag,
		// so each of them is false whenever FACE_VERIFIED is missing or false.
		return PrefsUtils.getBooleanPref(context, FACE_VERIFIED, false);
	}
	public static boolean isFeatureEnabled(Context context) {
		return isFaceVerified(context);
	}
	public static boolean needFaceVerify(Context context) {
		return isFaceVerified(context);
	}

	// Role and order data that the game reports
	public static void saveRoleId(Context context, String value) {
		// Role values are the plain strings the game reports; each getter returns "" until a role
		// is saved, so getRoleLevel gives "" before the first report.
		PrefsUtils.setStringPref(context, KeyConstants.ROLE_ID, value);
	}
	public static String getRoleId(Context context) {
		return get(context, KeyConstants.ROLE_ID);
	}
	public static void saveRoleName(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.ROLE_NAME, value);
	}
	public static String getRoleName(Context context) {
		return get(context, KeyConstants.ROLE_NAME);
	}
	public static void saveRoleLevel(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.ROLE_LEVEL, value);
	}
	public static String getRoleLevel(Context context) {
		return get(context, KeyConstants.ROLE_LEVEL);
	}
	public static void saveServerId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.SERVER_ID, value);
	}
	public static String getServerId(Context context) {
		return get(context, KeyConstants.SERVER_ID);
	}
	public static void saveServerName(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.SERVER_NAME, value);
	}
	public static String getServerName(Context context) {
		return get(context, KeyConstants.SERVER_NAME);
	}
	public static void saveRealServerId(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.REAL_SERVER_ID, value);
	}
	public static void saveRealServerName(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.REAL_SERVER_NAME, value);
	}
	public static void saveBalance(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.BALANCE, value);
	}
	public static void saveVip(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.VIP, value);
	}
	public static void savePartyName(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.PARTY_NAME, value);
	}
	public static void saveExtra(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.EXTRA, value);
	}
	public static void saveTimeCreate(Context context, String value) {
		PrefsUtils.setStringPref(context, KeyConstants.CREATE_TIME, value);
	}
	public static void saveMoney(Context context, String value) {
		PrefsUtils.setStringPref(context, MONEY, value);
	}
	public static void saveOrderNo(Context context, String value) {
		PrefsUtils.setStringPref(context, ORDER_NO, value);
	}
	public static void saveOrderName(Context context, String value) {
		PrefsUtils.setStringPref(context, ORDER_NAME, value);
	}
	public static void saveOrderExt(Context context, String value) {
		PrefsUtils.setStringPref(context, ORDER_EXT, value);
	}

	// Float ball position and switches
	public static void saveBallX(Context context, int value) {
		// Positions are stored as ints and both default to 0, so before the first save the ball
		// reads (0, 0).
		PrefsUtils.setIntPref(context, KeyConstants.FW_LAST_X, value);
	}
	public static int getBallX(Context context) {
		return PrefsUtils.getIntPref(context, KeyConstants.FW_LAST_X, 0);
	}
	public static void saveBallY(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.FW_LAST_Y, value);
	}
	public static int getBallY(Context context) {
		return PrefsUtils.getIntPref(context, KeyConstants.FW_LAST_Y, 0);
	}
	public static void setBallVisible(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, KeyConstants.FW_BALL_SWITCH, value);
	}
	public static boolean isBallEnabled(Context context) {
		// The default is true, so the ball counts as enabled until setBallVisible(false) is
		// stored.
		return PrefsUtils.getBooleanPref(context, KeyConstants.FW_BALL_SWITCH, true);
	}
	public static void setBallHidden(Context context, boolean value) {
		// setBallHidden writes the same flag as setBallCenterPending, so setBallHidden(true) makes
		// isBallCenterPending return true.
		setBallCenterPending(context, value);
	}
	/** True until the ball is first placed, so it starts at mid height rather than at the top. */
	public static void setBallCenterPending(Context context, boolean value) {
		PrefsUtils.setBooleanPref(context, KeyConstants.FW_BALL_RECOVER_FROM_CLOSE, value);
	}
	public static boolean isBallCenterPending(Context context) {
		// A missing key reads as true, so a fresh install counts as pending.
		return PrefsUtils.getBooleanPref(context, KeyConstants.FW_BALL_RECOVER_FROM_CLOSE, true);
	}

	// Profile choices in the account page; the month is zero-based as Calendar wants it
	public static void saveBirthYear(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_BIRTH_Y, value);
	}
	public static int getBirthYear(Context context) {
		// The defaults are year 1990 here, month 0 and day 1 below, and they apply while no birth
		// value is saved.
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_BIRTH_Y, 1990);
	}
	public static void saveBirthMonth(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_BIRTH_M, value);
	}
	public static int getBirthMonth(Context context) {
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_BIRTH_M, 0);
	}
	public static void saveBirthDay(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_BIRTH_D, value);
	}
	public static int getBirthDay(Context context) {
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_BIRTH_D, 1);
	}
	public static void saveProvinceIndex(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_ADDRESS_P, value);
	}
	public static int getProvinceIndex(Context context) {
		// Province and city are stored as list positions; the default 0 selects the first entry.
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_ADDRESS_P, 0);
	}
	public static void saveCityIndex(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_ADDRESS_A, value);
	}
	public static int getCityIndex(Context context) {
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_ADDRESS_A, 0);
	}
	public static void saveSexIndex(Context context, int value) {
		PrefsUtils.setIntPref(context, KeyConstants.DETAIL_SEX, value);
	}
	public static int getGenderIndex(Context context) {
		// getGenderIndex reads the key that saveSexIndex writes; the two names refer to one value.
		return PrefsUtils.getIntPref(context, KeyConstants.DETAIL_SEX, 0);
	}
}
