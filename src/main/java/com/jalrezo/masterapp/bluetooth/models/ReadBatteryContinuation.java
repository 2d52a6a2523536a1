/*
 * Saves only the EasyDens1Device across suspensions and resumes EasyDens1Device.initialize with
 * this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadBatteryContinuation extends ContinuationImpl {
    public EasyDens1Device device;
    public Object result;
    public int label;
    public final EasyDens1Device outer;

    public ReadBatteryContinuation(EasyDens1Device outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so initialize picks up from label instead of starting
        // fresh.
        this.label |= 0x80000000;
        return outer.initialize(this);
    }
}
