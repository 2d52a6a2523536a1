/*
 * Carries the suspended state of SmartRefDevice.startTemperatureNotifications, keeping the device
 * in L$0.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

public final class WriteStepContinuation extends ContinuationImpl {
    public SmartRefDevice L$0;
    public int label;
    public final SmartRefDevice owner;
    public Object result;

    public WriteStepContinuation(SmartRefDevice smartRefDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartRefDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set and null as its value argument, startTemperatureNotifications
        // resumes from label using what it saved in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startTemperatureNotifications(null, this);
    }
}
