/*
 * Carries the state of SmartBaceDevice.sendRequest across a suspension, keeping the owner, the
 * outer continuation and several saved objects, then resumes the method by re-entering it with
 * this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceCommandContinuation extends ContinuationImpl {
    public Object result;
    public final SmartBaceDevice owner;
    public int label;
    public SmartBaceDevice savedOwner;
    public Ub.a_2 savedAction;
    public Continuation savedContinuation;
    public Jd.j_2 savedDataFlow;
    public Ub.k_2 savedCallback;
    public Object savedObject;

    public DeviceCommandContinuation(SmartBaceDevice smartBaceDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartBaceDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null on re-entry, so values from the first call survive
        // only in the saved fields.
        return this.owner.sendRequest(null, null, null, this);
    }
}
