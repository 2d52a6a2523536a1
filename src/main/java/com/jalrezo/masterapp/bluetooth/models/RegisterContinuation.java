/*
 * Carries the state of EasyDens2Device.readDeviceInfoService across a suspension, keeping the
 * savedServiceFinder object, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public Jd.n_2 savedServiceFinder;
    public EasyDens2Device savedOwner;
    public Continuation savedContinuation;

    public RegisterContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry; the frame, with result and label already set,
        // carries the state.
        return this.owner.readDeviceInfoService(null, this);
    }
}
