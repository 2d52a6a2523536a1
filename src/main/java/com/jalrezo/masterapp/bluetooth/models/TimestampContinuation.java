/*
 * Keeps the suspended state of SmartRefDevice.startMeasurement, with a Date in L$1 and a
 * continuation in L$2.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import java.util.Date;

public final class TimestampContinuation extends ContinuationImpl {
    public SmartRefDevice L$0;
    public Date L$1;
    public Continuation L$2;
    public int label;
    public final SmartRefDevice owner;
    public Object result;

    public TimestampContinuation(SmartRefDevice smartRefDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartRefDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // startMeasurement is static and takes the device as its first argument, so the owner is
        // passed explicitly, with null as the second argument.
        return SmartRefDevice.startMeasurement(this.owner, null, this);
    }
}
