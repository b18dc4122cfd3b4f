/*
 * A device startup node for EvnoVikHelper.onEventDeviceNode: the step reached (0 is not reported)
 * and the role known at that point.
 */
package com.evnovik.core.constant.entity;

public class EventDeviceNode extends EventRoleInfo {

    private int mStep;

    public int getmStep() {
        return mStep;
    }

    public void setmStep(int mStep) {
        this.mStep = mStep;
    }
}
