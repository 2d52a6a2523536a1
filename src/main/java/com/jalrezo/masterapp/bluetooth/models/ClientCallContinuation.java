/*
 * Holds the resume state of StateCollector.handleTemperature. On resumption the value is saved in
 * result, label gets its sign bit, and handleTemperature runs again on owner with null and this
 * object.
 */
package com.jalrezo.masterapp.bluetooth.models;

import app.bluetooth.collectors.StateCollector;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ClientCallContinuation extends Mb.c_2 {
    public int label;
    public StateCollector target;
    public Object result;
    public final StateCollector owner;
    public ClientCallContinuation(StateCollector owner, Kb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        // The result is saved before re-entry, so it is already on this object when
        // handleTemperature receives it.
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.handleTemperature(null, this);
    }
}
