/*
 * Holds fixed error texts for a request that could not be built and a response that could not be
 * parsed.
 */
package com.ck.module.login;

public class LoginErrorMessages {
    public static final String MAKE_REQUEST_ERROR = "make request error.";
    public static final String DATA_PARSE_ERROR = "data parse error.";

    public LoginErrorMessages() {
    }
}
