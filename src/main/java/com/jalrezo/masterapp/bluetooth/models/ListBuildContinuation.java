/*
 * Carries the state of EasyDens2Device.readMeasurements across a suspension, keeping an ArrayList,
 * the savedCollection object, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListBuildContinuation extends ContinuationImpl {
    public EasyDens2Device savedOwner;
    public int label;
    public final EasyDens2Device owner;
    public ArrayList savedList;
    public pd.i_2 savedCollection;
    public Continuation savedContinuation;
    public Object result;

    public ListBuildContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so label 1 becomes -2147483647 and the step remains in the low
        // 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readMeasurements(this);
    }
}
