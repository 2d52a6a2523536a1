/*
 * Carries the state of DeviceState.setLedIntensity2 across a suspension, keeping a
 * LedIntensityEnum value, a byte array, the owner and the outer continuation, and then re-enters
 * setLedIntensity2.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.enums.LedIntensityEnum;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LedIntensityContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public Jd.j_2 savedDataFlow;
    public DeviceState savedOwner;
    public byte[] savedBytes;
    public Object savedObject;
    public Continuation savedContinuation;
    public LedIntensityEnum savedIntensity;

    public LedIntensityContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so any value the first call received must come
        // back from the saved fields, such as savedIntensity.
        return this.owner.setLedIntensity2(null, this);
    }
}
