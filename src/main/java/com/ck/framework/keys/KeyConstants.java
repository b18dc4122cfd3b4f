/*
 * Holds string keys shared across the framework as public static final constants, grouped loosely
 * by topic: server and role info, app credentials, account and login state, floating-window
 * position, profile details, device identifiers and web page types. Nothing here runs, and callers
 * read the values directly. Other code writes and looks up the string value, not the constant
 * name. A constant can be renamed freely, but changing its value stops it from matching anything
 * already stored or sent under the old text.
 */
package com.ck.framework.keys;

public class KeyConstants {
	
	
	/**
	 * Value styles are mixed, such as camelCase, snake_case and words run together like
	 * "createtime", and each is matched as the exact string written here.
	 */
	public static final String REAL_SERVER_ID = "realServerId";
	public static final String REAL_SERVER_NAME = "realServerName";
	public static final String BALANCE = "balance";
	public static final String VIP = "vip";
	public static final String PARTY_NAME = "partyName";
	public static final String EXTRA = "extra";
	public static final String CREATE_TIME = "createtime";
	
	/**
	 * App and channel identifiers use snake_case values, unlike the camelCase server keys above.
	 */
	public static final String APP_ID = "app_id";
	public static final String APP_KEY = "app_key";
	public static final String CCH_ID = "cch_id";
	public static final String MD_ID = "md_id";
	
	/**
	 * Some values are shorter than their names, for example PASSWORD maps to "pwd" and USER_ID to
	 * "userid", so search by value when tracing where a key is used.
	 */
	public static final String USER_ID = "userid";
	public static final String USERNAME = "username";
	public static final String USER_V_NAME = "uservname";
	public static final String PASSWORD = "pwd";
	public static final String TOKEN = "token";
	
	public static final String PROTOCOL_AUTH_REG = "protocol_auth_reg"; // 实名注册协议
	/**
	 * The value of this constant does not contain "sdk", so look it up by its value, not its name.
	 */
	public static final String PROTOCOL_SDK_REG = "protocol_rastar_reg"; // sdk注册协议
	public static final String PROTOCOL_PHONE_REG = "protocol_phone_reg"; // 手机号注册协议
	public static final String RSDK_IS_FIRST_LOGIN = "rsdk_is_first_login"; 
	public static final String RSDK_LOGIN_STATUS = "rsdk_login_status";
	
	//sdk相关
	public static final String RSDK_SDK_LOGIN_TIMES = "rsdk_sdk_login_times";
	public static final String RSDK_SDK_ACCOUNT_DATA = "rsdk_sdk_account_data";
	public static final String RSDK_SDK_VISITOR_DATA = "rsdk_sdk_visitor_data";
	public static final String RSDK_SDK_LAST_LOGIN_ACCOUNT = "rsdk_sdk_last_login_account";
	public static final String RSDK_SDK_LAST_LOGIN_ACCOUNT_UINFO = "rsdk_sdk_last_login_account_uinfo";
	public static final String ANDROID = "android";
	public static final String DEVICE_ANDROID_ID = "device_android_id";
	public static final String RSDK_USER_SUPPORT_AUTO_LOGIN = "rsdk_user_support_auto_login";
	public static final String RSDK_USER_ACCOUNT_COMMONLY = "rsdk_user_account_commonly";
	
	public static final String FW_LAST_X = "fw_last_x";
	public static final String FW_LAST_Y = "fw_last_y";
	public static final String FW_BALL_SWITCH = "fw_ball_switch";
	public static final String FW_BALL_RECOVER_FROM_CLOSE = "fw_ball_recover_from_close";

	/**
	 * Birth date is split into separate year, month and day keys and the address into two keys, so
	 * each part is its own entry.
	 */
	public static final String DETAIL_ADDRESS_P = "detail_address_p";
	public static final String DETAIL_ADDRESS_A = "detail_address_a";
	public static final String DETAIL_BIRTH_Y = "detail_birth_y";
	public static final String DETAIL_BIRTH_M = "detail_birth_m";
	public static final String DETAIL_BIRTH_D = "detail_birth_d";
	public static final String DETAIL_SEX = "detail_sex";

	public static final String IS_NEW_PAY = "isNewPay";
	public static final String IS_NEW_LOGIN = "isNewLogin";

	public static final String PREF_FILE_NAME = "sjoy_pref";

	public static final String WEB_TYPE_LINK = "web_type_link";
	public static final String DATA_INIT = "data_init";
	public static final String SDK_IS_TEST = "sdk_is_test";

	public static final String DEV = "dev";
	public static final String DEVICE_MAC = "device_mac";
	public static final String DEVICE_IMEI = "device_imei";
	public static final String DEVICE_OAID = "device_oaid";
	public static final String DEVICE_EMULATOR = "device_emulator";
	public static final String DEBUG = "debug";
	public static final String SDK_VERSION = "sdkversion";
	public static final String SDK_NODE_VERSION = "sdknodeversion";
	public static final String SDK_RUN_ID = "sdk_run_id";
	public static final String SDK_BOOLEAN_VISITOR = "sdk_boolean_visitor";
	public static final String SDK_USER_PROTOCAL = "sdk_user_protocal";
	/**
	 * The value is spelled differently from the constant name, and matching depends on the value
	 * exactly as written.
	 */
	public static final String SDK_FLOATWINDOW_LOCATION = "sdk_floatwindow_lacation";
	public static final String ONE_KEY_LOGIN = "oneKey_login";
	public static final String REQUEST_PERMISSIONS = "requestPermissions";
	public static final String WEB_TYPE_USE = "web_type_use";
	public static final String WEB_TYPE_POLICY = "web_type_policy";
	public static final String WEB_TYPE_COMMON = "web_type_common";
	public static final String SDK_IS_FIRST_INIT = "sdk_is_first_init";

	
	/**
	 * These camelCase role and server keys are separate from REAL_SERVER_ID and REAL_SERVER_NAME
	 * above, which carry different values.
	 */
	public static final String ROLE_ID = "roleId";
	public static final String ROLE_NAME = "roleName";
	public static final String ROLE_LEVEL = "roleLevel";
	public static final String SERVER_ID = "serverId";
	public static final String SERVER_NAME = "serverName";
	
}
