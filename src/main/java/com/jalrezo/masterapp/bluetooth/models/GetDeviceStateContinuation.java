/*
 * Holds the SmartBaceDevice and the caller continuation across suspensions, and resumes
 * SmartBaceDevice.initialize with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDeviceStateContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Continuation continuation;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public GetDeviceStateContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, so initialize reuses this frame.
        this.label |= 0x80000000;
        return outer.initialize(this);
    }
}
