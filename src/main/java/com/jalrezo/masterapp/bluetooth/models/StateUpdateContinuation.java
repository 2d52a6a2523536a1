/*
 * Carries the state of EasyDens2Device.powerOff across a suspension, saving the owner and the
 * outer continuation; its constructor accepts any Continuation, not only a ContinuationImpl.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public EasyDens2Device savedOwner;
    public Continuation savedContinuation;

    public StateUpdateContinuation(EasyDens2Device easyDens2Device, Continuation continuation) {
        super(continuation);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647, so the top bit is set and the step number kept before
        // powerOff is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.powerOff(this);
    }
}
