/*
 * Saves only the EasyDens1Device across suspensions and resumes
 * EasyDens1Device.readDeviceInfoService with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public EasyDens1Device device;
    public Object result;
    public int label;
    public final EasyDens1Device outer;

    public WriteContinuation(EasyDens1Device outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The first argument is null on resumption, so anything needed later must be kept in this
        // frame.
        return outer.readDeviceInfoService(null, this);
    }
}
