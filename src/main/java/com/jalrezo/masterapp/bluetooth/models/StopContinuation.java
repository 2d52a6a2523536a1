/*
 * Saves only the EasyDens1Device across suspensions and resumes
 * EasyDens1Device.requestFirmwareVersion with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public EasyDens1Device device;
    public Object result;
    public int label;
    public final EasyDens1Device outer;

    public StopContinuation(EasyDens1Device outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so requestFirmwareVersion continues from label.
        this.label |= 0x80000000;
        return outer.requestFirmwareVersion(this);
    }
}
