/*
 * Collects the event-name strings handed to the tracking layer. These include node names sent
 * through TrackManager.nodeLog and the four role actions CREATE, ENTER, UP_LEVEL and UPDATE, which
 * TrackManager.roleAction maps to ChuKaiEventType values. Each value is the lowercase,
 * underscore-joined form of its constant name, with one pair of exceptions marked below. The class
 * holds nothing but these constants.
 */
package com.ck.module.track;

/**
 * 节点日志与角色动作的事件名常量
 */
public class TrackEvents {

	/**
	 * Values are built from recurring lowercase parts such as show_, click_, login_, _index and
	 * _done, joined by underscores. A new constant should repeat that shape so its name and value
	 * stay derivable from each other.
	 */
	public static final String LOGIN_LOGIN_HOME_DONE =  "login_login_home_done";
	public static final String LOGIN_LOGIN_HOME_REG_DONE =  "login_login_home_reg_done";
	public static final String CLICK_LOGIN_HOME_RETURN =  "click_login_home_return";
	public static final String	CLICK_LOGIN_HOME_CLOSE =  "click_login_home_close";
	public static final String LOGIN_BUTTON_NEWS =  "login_button_news";
	public static final String CLICK_LOGIN_HOME_ONECLICK =  "click_login_home_oneclick";

	/**
	 * Like every value here, these are plain String literals, so a typo in a value silently
	 * produces a different event name with no compile error.
	 */
	public static final String SHOW_VERIFICATION_CODE_LOGIN_INDEX =  "show_verification_code_login_index";
	public static final String SENT_VERIFICATION_CODE =  "sent_verification_code";
	public static final	String CLICK_VERIFICATION_CODE_LOGIN_PASSWORD =  "click_verification_code_login_password";
	public static final	String CLICK_VERIFICATION_CODE_LOGIN_RESEND =  "click_verification_code_login_resend";
	public static final String INPUT_VERIFICATION_CODE_LOGIN_FIVE =  "input_verification_code_login_five";
	public static final String LOGIN_VERIFICATION_CODE_LOGIN_DONE =  "login_verification_code_login_done";
	public static final String LOGIN_VERIFICATION_CODE_LOGIN_REG_DONE =  "login_verification_code_login_reg_done";
	public static final String	CLICK_VERIFICATION_CODE_LOGIN_RETURN =  "click_verification_code_login_return";
	public static final String	CLICK_VERIFICATION_CODE_LOGIN_CLOSE =  "click_verification_code_login_close";

	/**
	 * Text is case-sensitive: String.equals, which the switch in TrackManager.roleAction relies
	 * on, treats two spellings that differ only in case as different names.
	 */
	public static final String SHOW_PASSWORD_LOGIN_INDEX =  "show_password_login_index";
	public static final String CLICK_PASSWORD_LOGIN_LOGIN =  "click_password_login_login";
	public static final String LOGIN_PASSWORD_LOGIN_LOGIN_DONE =  "login_password_login_login_done";
	public static final String	CLICK_PASSWORD_LOGIN_VERIFICATION_CODE =  "click_password_login_verification_code";
	public static final String CLICK_PASSWORD_LOGIN_FORGET =  "click_password_login_forget";
	public static final String	CLICK_PASSWORD_LOGIN_RETURN =  "click_password_login_return";
	public static final String	CLICK_PASSWORD_LOGIN_CLOSE =  "click_password_login_close";
	
	/**
	 * The rastar segment appears in both the constant names and the values exactly as written, and
	 * it is repeated in the later click_login_home_rastar_account value.
	 */
	public static final String SHOW_RASTAR_ACCOUNT_LOGIN_INDEX =  "show_rastar_account_login_index";
	public static final String CLICK_RASTAR_ACCOUNT_LOGIN =  "click_rastar_account_login";
	public static final String LOGIN_RASTAR_ACCOUNT_LOGIN_DONE =  "login_rastar_account_login_done";
	public static final String CLICK_RASTAR_ACCOUNT_ACCOUNTREG =  "click_rastar_account_accountreg";
	/**
	 * CREATE is one of four constants used as case labels in TrackManager.roleAction, where it
	 * selects ChuKaiEventType.ROLE_CREATE. As a case label it must stay a compile-time constant
	 * and differ in value from ENTER, UP_LEVEL and UPDATE, or roleAction no longer compiles.
	 */
	public static final String CREATE =  "create";
	public static final String SHOW_FORGET_VERIFICATION_INDEX =  "show_forget_verification_index";
	public static final String SENT_FORGET_VERIFICATION_CODE =  "sent_forget_verification_code";
	/**
	 * Two values here differ only by a trailing _success. Anything matching these names has to
	 * compare the full string, because a prefix match would treat them as the same event.
	 */
	public static final String INPUT_FORGET_VERIFICATION_CODE_LOGIN_FIVE =  "input_forget_verification_code_login_five";
	public static final String INPUT_FORGET_VERIFICATION_CODE_LOGIN_FIVE_SUCCESS="input_forget_verification_code_login_five_success";
	public static final String CLICK_FORGET_VERIFICATION_CODE_LOGIN_RESEND =  "click_forget_verification_code_login_resend";
	public static final String	CLICK_FORGET_VERIFICATION_RETURN =  "click_forget_verification_return";
	public static final String	CLICK_FORGET_VERIFICATION_CLOSE =  "click_forget_verification_close";
	public static final String SHOW_FORGET_SETUP_INDEX =  "show_forget_setup_index";
	public static final String	CLICK_FORGET_SETUP_REVISE =  "click_forget_setup_revise";
	public static final String REVISE_FORGET_SETUP_DONE="revise_forget_setup_done";
	public static final String CLICK_FORGET_SETUP_RETURN =  "click_forget_setup_return";
	public static final String CLICK_FORGET_SETUP_CLOSE =  "click_forget_setup_close";
	/**
	 * From here on the declarations mix tabs and spaces before the names. That padding sits
	 * outside the quotes, so it never becomes part of any value.
	 */
	public static final String		FORGET_ACCOUNT_BUTTON_CONFIRM="forget_account_button_confirm";
	public static final String	FORGET_PHONE_INDEX=  "forget_phone_index";
	public static final String		AUTOLOGIN_NEW_INDEX="autologin_new_index";
	public static final String		AUTOLOGIN_BUTTON_NEW="autologin_button_new";
	/**
	 * Digits such as the 1 in quit_button_quit1 and continue1 are part of the value text. The
	 * related QUIT_GAME_BUTTON3, QUIT_GAME_BUTTON_QUIT and QUIT_GAME_BUTTON_CONTINUE are declared
	 * further down, apart from this block.
	 */
	public static final String		QUIT_IMG_INDEX=  "quit_img_index";
	public static final String		QUIT_BUTTON_IMG=  "quit_button_img";
	public static final String		QUIT_BUTTON_GIFT=  "quit_button_gift";
	public static final String		QUIT_BUTTON_BBS="quit_button_bbs";
	public static final String		QUIT_BUTTON_VIP="quit_button_vip";
	public static final String		QUIT_BUTTON_QUIT1="quit_button_quit1";
	public static final String		QUIT_BUTTON_CONTINUE1=  "quit_button_continue1";
	public static final String		QUIT_GAME_INDEX=  "quit_game_index";
	public static final String		QUIT_GAME_BUTTON1=  "quit_game_button1";
	public static final String		QUIT_GAME_BUTTON2=  "quit_game_button2";
	public static final String		CLICK_RASTAR_ACCOUNT_FORGET=  "click_rastar_account_forget";
	public static final String		CLICK_RASTAR_ACCOUNT_RETURN= "click_rastar_account_return";
	public static final String		CLICK_RASTAR_ACCOUNT_CLOSE=  "click_rastar_account_close";
	/**
	 * Account-registration names use the accountreg segment as one word, matching the same segment
	 * in CLICK_RASTAR_ACCOUNT_ACCOUNTREG and CLICK_LOGIN_HOME_ACCOUNTREG.
	 */
	public static final String		SHOW_ACCOUNTREG_INDEX="show_accountreg_index";
	public static final String		CLICK_ACCOUNTREG_USER_AGREEMENT=  "click_accountreg_user_agreement";
	public static final String		CLICK_ACCOUNTREG_SIGNUP="click_accountreg_signup";
	public static final String		LOGIN_ACCOUNTREG_SIGNUP_REG_DONE="login_accountreg_signup_reg_done";
	public static final String		CLICK_ACCOUNTREG_ACCOUNT_CLEAR=  "click_accountreg_account_clear";
	public static final String		CLICK_ACCOUNTREG_RETURN= "click_accountreg_return";
	public static final String		CLICK_ACCOUNTREG_CLOSE="click_accountreg_close";
	/**
	 * The _new suffix on these values is part of the name itself, as it is for the autologin,
	 * ball_real and localnumber values.
	 */
	public static final String		BALL_PHONE_NEW_INDEX="ball_phone_new_index";
	public static final String		BALL_PHONE_BUTTON_YES_NEW="ball_phone_button_yes_new";
	public static final String		BALL_PHONE_BUTTON_NO_NEW="ball_phone_button_no_new";
	public static final String		SHOW_CHANGE_INDEX=  "show_change_index";
	public static final String		CLICK_CHANGE_ENTER="click_change_enter";
	/**
	 * CLICK_CHANGE_ENTER_DONE appends _done to the full CLICK_CHANGE_ENTER value rather than
	 * replacing a segment, so the two are distinct names sharing a prefix.
	 */
	public static final String		CLICK_CHANGE_ENTER_DONE="click_change_enter_done";
	public static final String		CLICK_CHANGE_OTHER="click_change_other";
	public static final String		CLICK_CHANGE_CLOSE="click_change_close";

	public static final String		SHOW_FORGET_ACCOUNT_INDEX="show_forget_account_index";
	public static final String		CLICK_FORGET_ACCOUNT_REFER=  "click_forget_account_refer";

	/**
	 * TIPS_UNBIND has no show_ or click_ prefix and is not part of the forget-account names around
	 * it.
	 */
	public static final String		TIPS_UNBIND=  "tips_unbind";
	public static final String		CLICK_FORGET_ACCOUNT_RETURN="click_forget_account_return";
	public static final String		CLICK_FORGET_ACCOUNT_CLOSE="click_forget_account_close";
	public static final String		SHOW_POLYMERIZATION_INDEX="show_polymerization_index";
	public static final String		CLICK_POLYMERIZATION_RETURN="click_polymerization_return";
	public static final String		CLICK_POLYMERIZATION_CLOSE="click_polymerization_close";

	/**
	 * ENTER is a roleAction case label selecting ChuKaiEventType.ENTER_GAME, so the same
	 * compile-time-constant and distinct-value rule as CREATE applies.
	 */
	public static final String		ENTER= "enter";
	public static final String		ACCOUNT_BIRTHDAY_DONE="account_birthday_done";
	public static final String		ACCOUNT_HOME_DONE="account_home_done";
	public static final String		ACCOUNT_AVATAR_INDEX="account_avatar_index";

	public static final String		ACCOUNT_AVATAR_DONE="account_avatar_done";
	public static final String	ACCOUNT_NAME_INDEX="account_name_index";
	public static final String		ACCOUNT_NAME_BUTTON_SAVE="account_name_button_save";
	public static final String		ACCOUNT_NAME_DONE="account_name_done";
	public static final String		ACCOUNT_PW_INDEX="account_pw_index";

	public static final String		ACCOUNT_PW_BUTTON_NEXT="account_pw_button_next";
	public static final String		ACCOUNT_PW_CHANGE_INDEX="account_pw_change_index";
	public static final String		ACCOUNT_PW_BUTTON_SAVE="account_pw_button_save";
	public static final String		ACCOUNT_PW_DONE="account_pw_done";
	public static final String		ACCOUNT_SAFE_INDEX="account_safe_index";

	public static final String		ACCOUNT_SAFE_BUTTON_PHONE="account_safe_button_phone";
	public static final String		ACCOUNT_SAFE_BUTTON_REAL="account_safe_button_real";
	public static final String		ACCOUNT_SAFE_OPENLOGIN_INDEX="account_safe_openlogin_index";
	public static final String		ACCOUNT_SAFE_OPENLOGIN_WEIXIN_DONE="account_safe_openlogin_weixin_done";
	public static final String		ACCOUNT_SAFE_OPENLOGIN_QQ_DONE= "account_safe_openlogin_qq_done";

	/**
	 * These two values keep an uppercase D in removeDone, so unlike every other value they cannot
	 * be produced by lowercasing the constant name. They must be sent exactly as written.
	 */
	public static final String		ACCOUNT_SAFE_OPENLOGIN_REMOVEDONE_WEIXIN_INDEX="account_safe_openlogin_removeDone_weixin_index";
	public static final String		ACCOUNT_SAFE_OPENLOGIN_REMOVEDONE_QQ_INDEX="account_safe_openlogin_removeDone_qq_index";
	public static final String		ACCOUNT_SAFE_EMAIL_DONE_INDEX="account_safe_email_done_index";
	public static final String		ACCOUNT_SAFE_PHONE_DONE_INDEX="account_safe_phone_done_index";
	public static final String		ACCOUNT_REAL_INDEX="account_real_index";

	public static final String		ACCOUNT_REAL_BUTTON= "account_real_button";
	public static final String		ACCOUNT_REAL_DONE="account_real_done";
	public static final String		ACCOUNT_BANG_PHONE_INDEX="account_bang_phone_index";
	/**
	 * Declared apart from the first quit block, these extend the quit_game_ names.
	 * QUIT_GAME_BUTTON3 continues the numbering of button1 and button2 from that earlier block.
	 */
	public static final String		QUIT_GAME_BUTTON3=	"quit_game_button3";
	public static final String		QUIT_GAME_BUTTON_QUIT= "quit_game_button_quit";

	public static final String		QUIT_GAME_BUTTON_CONTINUE="quit_game_button_continue";
	/**
	 * The ball_ names come in an index and button form, and the hide and real variants add their
	 * own segments after ball_.
	 */
	public static final String		BALL_INDEX="ball_index";
	public static final String		BALL_BUTTON="ball_button";
	public static final String		BALL_HIDE_INDEX="ball_hide_index";
	public static final String		BALL_HIDE_BUTTON_YES= "ball_hide_button_yes";

	public static final String		BALL_HIDE_BUTTON_NO="ball_hide_button_no";
	public static final String		BALL_REAL_NEW_INDEX="ball_real_new_index";
	public static final String		BALL_REAL_BUTTON_SUBMIT_NEW="ball_real_button_submit_new";
	public static final String		BALL_REAL_BUTTON_CLOSE_NEW= "ball_real_button_close_new";
	public static final String		BALL_REAL_BUTTON_LOGOUT_NEW=	"ball_real_button_logout_new";

	public static final String		BALL_REAL_DONE_NEW="ball_real_done_new";
	/**
	 * Account-home names: account_index and one account_button_ value per entry, followed by the
	 * profile page's account_profile_ names.
	 */
	public static final String		ACCOUNT_INDEX="account_index";
	public static final String		ACCOUNT_BUTTON_MARK="account_button_mark";
	public static final String		ACCOUNT_BUTTON_VIP= "account_button_vip";
	public static final String		ACCOUNT_BUTTON_PROFILE=	"account_button_profile";

	public static final String		ACCOUNT_BUTTON_PASSWORD="account_button_password";
	public static final String		ACCOUNT_BUTTON_SAFE="account_button_safe";
	public static final String		ACCOUNT_PROFILE_INDEX="account_profile_index";
	public static final String		ACCOUNT_PROFILE_BUTTON_AVATAR="account_profile_button_avatar";
	public static final String		ACCOUNT_PROFILE_BUTTON_NAME=	"account_profile_button_name";

	public static final String		ACCOUNT_PROFILE_BUTTON_SEX="account_profile_button_sex";
	public static final String		ACCOUNT_PROFILE_BUTTON_BIRTHDAY="account_profile_button_birthday";
	public static final String		ACCOUNT_PROFILE_BUTTON_AREA= "account_profile_button_area";
	public static final String		ACCOUNT_SEX_DONE=	"account_sex_done";
	/**
	 * UP_LEVEL is a roleAction case label selecting ChuKaiEventType.ROLE_LEVELUP. It is subject to
	 * the same compile-time-constant and distinct-value rule as CREATE.
	 */
	public static final String		UP_LEVEL="up_level";

	/**
	 * Local-number values carry both the _done or _reg_done outcome and a trailing _new, in that
	 * order.
	 */
	public static final String		LOGIN_BUTTON_LOCALNUMBER_DONE_NEW="login_button_localnumber_done_new";
	public static final String		LOGIN_BUTTON_LOCALNUMBER_REG_DONE_NEW="login_button_localnumber_reg_done_new";
	public static final String		CLICK_PREFETCH_PAGENUMBER_USER_AGREEMENT="click_prefetch_pagenumber_user_agreement";
	public static final String		CLICK_PREFETCH_PAGENUMBER_CLOSE="click_prefetch_pagenumber_close";

	/**
	 * Slider and graph check names share the same outcome set (success, fail, refresh, return,
	 * close) under different prefixes. Only the graph set adds click_graph_sure.
	 */
	public static final String		SHOW_SLIDER_INDEX="show_slider_index";
	public static final String		CLICK_SLIDER="click_slider";
	public static final String CLICK_SLIDER_SUCCESS =  "click_slider_success";
	public static final String CLICK_SLIDER_FAIL =  "click_slider_fail";
	public static final String CLICK_SLIDER_REFRESH =  "click_slider_refresh";
	public static final String CLICK_SLIDER_RETURN =  "click_slider_return";
	public static final String CLICK_SLIDER_CLOSE =  "click_slider_close";
	public static final String SHOW_GRAPH_INDEX =  "show_graph_index";
	public static final String CLICK_GRAPH_SUCCESS =  "click_graph_success";
	public static final String CLICK_GRAPH_FAIL =  "click_graph_fail";
	public static final String CLICK_GRAPH_SURE =  "click_graph_sure";
	public static final String CLICK_GRAPH_REFRESH =  "click_graph_refresh";
	public static final String CLICK_GRAPH_RETURN =  "click_graph_return";
	public static final String CLICK_GRAPH_CLOSE =  "click_graph_close";
	/**
	 * These three names belong to one confirmation step, with a show form and a yes/no click pair.
	 */
	public static final String SHOW_SURE_DELETE_INDEX =  "show_sure_delete_index";
	public static final String CLICK_SURE_DELETE_YES =  "click_sure_delete_yes";
	public static final String CLICK_SURE_DELETE_NO =  "click_sure_delete_no";

	/**
	 * The pay-quit names pair one show event with a yes and a no click, in the same pattern as the
	 * sure_delete names above.
	 */
	public static final String SHOW_PAY_INDEX=  "show_pay_index";
	public static final String SHOW_PAY_QUIT_INDEX=  "show_pay_quit_index";
	public static final String CLICK_PAY_QUIT_YES=  "click_pay_quit_yes";
	public static final String CLICK_PAY_QUIT_NO=  "click_pay_quit_no";
	public static final String ACCOUNT_PHONE_BUTTON_BANG =  "account_phone_button_bang";
	public static final String ACCOUNT_PHONE_DONE =  "account_phone_done";
	/**
	 * Single-word page names take only the _index suffix, with no show_ prefix.
	 */
	public static final String CODE_INDEX =  "code_index";
	public static final String BBS_INDEX =  "bbs_index";
	public static final String KEFU_INDEX =  "kefu_index";
	public static final String NEWS_INDEX =  "news_index";
	public static final String MORE_INDEX =  "more_index";

	public static final String MORE_SET_INDEX =  "more_set_index";
	public static final String MORE_SET_LOGINOUT_BUTTON =  "more_set_loginout_button";
	public static final String GUESS_INDEX =  "guess_index";
	public static final String ID_INDEX =  "id_index";
	public static final String SETTING_INDEX =  "setting_index";
	/**
	 * The zero-padded digits in ext_01 and ext_02 are part of the values.
	 */
	public static final String EXT_01_DISPLAY =  "ext_01_display";
	public static final String EXT_02_DISPLAY =  "ext_02_display";
	public static final String CLOSE_BUTTON_INDEX =  "close_button_index";
	public static final String NETERROR_INDEX =  "neterror_index";
	/**
	 * RSShareTracker.trackShareNodeLog sends this value. Each of the six SHARE_*_DONE constants
	 * below is sent by its own RSShareTracker method, one per method.
	 */
	public static final String SHARE_INDEX =  "share_index";

	/**
	 * 分享---微信
	 */
	public static final String SHARE_WEIXIN_DONE = "share_weixin_done";
	
	/**
	 * 分享---朋友圈
	 */
	public static final String SHARE_WEIXINPYQ_DONE = "share_weixinpyq_done";
	
	/**
	 * 分享---微博
	 */
	public static final String SHARE_WEIBO_DONE = "share_weibo_done";
	/**
	 * 分享---QQ好友
	 */
	public static final String SHARE_QQ_DONE = "share_qq_done";
	
	/**
	 * 分享---QQ空间
	 */
	public static final String SHARE_QZONE_DONE = "share_qzone_done";
	/**
	 * 分享---分享链接
	 */
	public static final String SHARE_URL_DONE = "share_url_done";
	/**
	 * Prefetch and local-number names reuse the pagenumber and localnumber segments already seen
	 * in the earlier localnumber block.
	 */
	public static final String SHOW_PREFETCH_PAGENUMBER_INDEX =  "show_prefetch_pagenumber_index";
	public static final String CLICK_BUTTON_LOCALNUMBER_ONECLICK =  "click_button_localnumber_oneclick";
	public static final String CLICK_SELECTANOTHER_LOGINMETHOD_NEW =  "click_selectanother_loginmethod_new";
	/**
	 * UPDATE is the last of the four roleAction case labels and selects
	 * ChuKaiEventType.ROLE_UPDATE. INIT and the names after it are plain lifecycle and error names
	 * with no role mapping.
	 */
	public static final String UPDATE =  "update";
	public static final String INIT =  "init";
	public static final String INIT_SUCCESS =  "init_success";
	public static final String LOGIN =  "login";
	public static final String LOGIN_SUCCESS =  "login_success";
	public static final String PAY =  "pay";
	public static final String LOGOUT =  "logout";
	/**
	 * Error names share the error_ prefix, and each value matches its constant name letter for
	 * letter.
	 */
	public static final String ERROR_INIT =  "error_init";
	public static final String ERROR_LOIN =  "error_loin";
	public static final String ERROR_SWITCH =  "error_switch";//切号
	public static final String ERROR_PAY =  "error_pay";
	/**
	 * Login-home values share the login_home segment with the first block of this class, and the
	 * QQ and weixin pair has separate plain, _done and _reg_done forms.
	 */
	public static final String SHOW_LOGIN_HOME_INDEX =  "show_login_home_index";
	public static final String CLICK_LOGIN_HOME_MORE =  "click_login_home_more";
	public static final String CLICK_LOGIN_HOME_USER_AGREEMENT =  "click_login_home_user_agreement";
	public static final String CLICK_LOGIN_HOME_NEXT_STEP =  "click_login_home_next_step";
	public static final String SUCCESS_LOGIN_HOME_TAKEANO =  "success_login_home_takeano";
	public static final String FAIL_LOGIN_HOME_TAKEANO =  "fail_login_home_takeano";
	public static final String CLICK_LOGIN_HOME_ACCOUNTREG =  "click_login_home_accountreg";
	public static final String CLICK_LOGIN_HOME_RASTAR_ACCOUNT =  "click_login_home_rastar_account";
	public static final String LOGIN_LOGIN_HOME_QQ =  "login_login_home_qq";
	public static final String LOGIN_LOGIN_HOME_WEIXIN =  "login_login_home_weixin";
	public static final String LOGIN_LOGIN_HOME_QQ_DONE =  "login_login_home_qq_done";
	public static final String LOGIN_LOGIN_HOME_QQ_REG_DONE =  "login_login_home_qq_reg_done";

}
