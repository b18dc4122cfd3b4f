/*
 * Holds only the state number of the dialog.mobile_bind object.
 */
package com.ck.module.login.model;

public class MobileBindDialog {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
