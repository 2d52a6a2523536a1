/*
 * Carries the state of DeviceState.initialize across a suspension, saving only the owner besides
 * the resumed value and the label.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadStateContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public DeviceState savedOwner;

    public ReadStateContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so initialize can read what the awaited call resumed with, or the
        // failure it ended with.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(this);
    }
}
