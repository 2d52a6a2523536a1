/*
 * Keeps the SmartBaceDevice across suspensions and resumes SmartBaceDevice.readLedIntensity with
 * this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public SyncContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as resuming the frame, not starting a new read.
        this.label |= 0x80000000;
        return outer.readLedIntensity(this);
    }
}
