/*
 * A role node for EvnoVikHelper.onEventGameRole: the step the role reached (0 is not reported);
 * server id, role id and openid are required.
 */
package com.evnovik.core.constant.entity;

public class EventGameRole extends EventRoleInfo {

    private int mStep;

    public int getmStep() {
        return mStep;
    }

    public void setmStep(int mStep) {
        this.mStep = mStep;
    }
}
