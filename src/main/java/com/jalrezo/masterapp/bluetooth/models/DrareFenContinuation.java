package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.enums.DrareFenEnum;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved-state frame for DeviceState.setDrareFen2. It keeps the chosen time, the encoded bytes
 * and the data flow during the write.
 */
public final class DrareFenContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public Nd.a_2 savedByteData;
    public DeviceState savedOwner;
    public Jd.j_2 savedDataFlow;
    public Continuation savedContinuation;
    public DrareFenEnum savedDrareFen;

    public DrareFenContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setDrareFen2(null, this);
    }
}
