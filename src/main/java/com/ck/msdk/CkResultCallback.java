/*
 * Callbacks for the outcome of each SDK operation. Login, user switch and pay successes carry a
 * Bundle, most failures carry a message, and exit-game failure carries nothing.
 */
package com.ck.msdk;

import android.os.Bundle;

public interface CkResultCallback {
	void onInitSuccess();
	void onInitFail(String msg);
	void onLoginSuccess(Bundle result);
	void onLoginFail(String errorMsg);
	void onLogoutSuccess();
	void onLogoutFail(String errorMsg);
	void onUserSwitchSuccess(Bundle result);
	void onUserSwitchFail(String errorMsg);
	void onPaySuccess(Bundle result);
	void onPayFail(String errorMsg);
	void onExitGameSuccess();
	void   onExitGameFail();
}
