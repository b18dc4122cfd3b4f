/*
 * Declares an empty interface with no members.
 */
package com.ck.module.captcha.ui;

public interface CaptchaMarker {
}
