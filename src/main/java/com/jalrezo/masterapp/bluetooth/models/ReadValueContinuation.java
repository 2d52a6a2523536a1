/*
 * Keeps the RawSampleCollector across suspensions of processSample, and re-enters that method with
 * itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadValueContinuation extends ContinuationImpl {
    public RawSampleCollector collector;
    public Object result;
    public int label;
    public final RawSampleCollector outer;

    public ReadValueContinuation(RawSampleCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The first argument is null on resumption, and the sign bit on label marks the resumed
        // call.
        return outer.processSample(null, this);
    }
}
