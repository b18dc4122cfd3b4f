/*
 * Names under which the login flow reports a reply it could not parse.
 */
package com.ck.framework.channel;

public class LogNodes {

    public static final String AUTO_LOGIN_FAIL       = "auto_login_fail";
    public static final String PWD_STATE_PARSE_FAIL  = "pwd_state_parse_fail";
    public static final String PWD_VERIFY_PARSE_FAIL = "pwd_verify_parse_fail";
}
