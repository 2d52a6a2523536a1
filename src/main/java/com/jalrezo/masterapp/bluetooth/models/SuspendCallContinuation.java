/*
 * Holds the resume state of RawMeasurementCollector.handleValue. Resuming saves the result, sets
 * the sign bit of label and calls handleValue on owner with null and this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class SuspendCallContinuation extends Mb.c_2 {
    public int label;
    public RawMeasurementCollector target;
    public Object result;
    /**
     * This class writes neither completion nor pending; only result and label change in its own
     * code.
     */
    public Kb.c_2 completion;
    public Nd.a_2 pending;
    public final RawMeasurementCollector owner;

    public SuspendCallContinuation(RawMeasurementCollector owner, Kb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.handleValue(null, this);
    }
}
