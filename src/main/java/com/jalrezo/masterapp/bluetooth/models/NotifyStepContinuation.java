/*
 * Keeps the suspended state of RawSampleCollector.processSample, with the collector in L$0.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class NotifyStepContinuation extends ContinuationImpl {
    public RawSampleCollector L$0;
    public int label;
    public final RawSampleCollector owner;
    public Object result;

    public NotifyStepContinuation(RawSampleCollector rawSampleCollector, Continuation continuation) {
        super(continuation);
        this.owner = rawSampleCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume processSample is called with null and the sign bit set, so it continues from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processSample(null, this);
    }
}
