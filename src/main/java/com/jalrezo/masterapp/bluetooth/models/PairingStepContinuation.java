/*
 * Carries the suspended state of MeasurementProcessor.processReading: two ints in I$0 and I$1, the
 * processor in L$0 and a continuation in L$2, kept across each suspension.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class PairingStepContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public MeasurementProcessor L$0;
    public Nd.a_2 L$1;
    public Continuation L$2;
    public Nd.a_2 L$3;
    public int label;
    public final MeasurementProcessor owner;
    public Object result;

    public PairingStepContinuation(MeasurementProcessor measurementProcessor, Continuation continuation) {
        super(continuation);
        this.owner = measurementProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells processReading this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processReading(null, this);
    }
}
