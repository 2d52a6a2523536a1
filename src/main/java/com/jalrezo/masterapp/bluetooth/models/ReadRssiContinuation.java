/*
 * Keeps the SmartBaceDevice across suspensions and resumes SmartBaceDevice.writeCalibration with
 * this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadRssiContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public ReadRssiContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // writeCalibration gets null as its first argument here, so values it needs later must sit
        // in this frame.
        return outer.writeCalibration(null, this);
    }
}
