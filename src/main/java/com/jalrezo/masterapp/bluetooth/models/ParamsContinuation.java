/*
 * Carries the state of DeviceState.updateCachedFlag across a suspension, keeping three strings, a
 * boolean, an int, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParamsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DeviceState savedOwner;
    public String savedString;
    public Continuation savedContinuation;
    public String savedOtherString;
    public final DeviceState owner;
    public boolean savedFlag;
    public int savedInt;
    public String savedThirdString;

    public ParamsContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes false as the boolean argument and this frame, so earlier arguments reach
        // the resumed call only through the saved fields.
        return this.owner.updateCachedFlag(false, this);
    }
}
