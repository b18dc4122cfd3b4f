/*
 * Groups the two settings from the response's dialog object: the logged-in dialog and the
 * mobile-bind dialog, both filled by LoginResult.parse.
 */
package com.ck.module.login.model;

public class DialogInfo {

    private LoggedDialog logged;
    private MobileBindDialog mobileBind;

    public LoggedDialog getLogged() {
        return logged;
    }

    public void setLogged(LoggedDialog logged) {
        this.logged = logged;
    }


    public void setMobileBind(MobileBindDialog mobileBind) {
        this.mobileBind = mobileBind;
    }

    public MobileBindDialog getMobileBind() {
        return mobileBind;
    }
}
