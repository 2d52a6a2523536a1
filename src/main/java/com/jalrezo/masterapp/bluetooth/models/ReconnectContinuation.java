/*
 * Holds the EasyDens1Device and the caller continuation across suspensions, and resumes
 * EasyDens1Device.deleteDevice with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public EasyDens1Device device;
    public Continuation continuation;
    public Object result;
    public int label;
    public final EasyDens1Device outer;

    public ReconnectContinuation(EasyDens1Device outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so deleteDevice continues this frame instead of
        // creating one.
        this.label |= 0x80000000;
        return outer.deleteDevice(this);
    }
}
