/*
 * Holds a FirmwareFlowCollector, a Mutex and the caller continuation across suspensions of
 * handleEmission, and re-enters that method with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ReadGattContinuation extends ContinuationImpl {
    public FirmwareFlowCollector collector;
    public Mutex mutex;
    public Continuation continuation;
    public Object result;
    public int label;
    public final FirmwareFlowCollector outer;

    public ReadGattContinuation(FirmwareFlowCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added to label; the lower bits still say where handleEmission left
        // off.
        int bits = 0x80000000;
        this.label |= bits;
        return outer.handleEmission(null, this);
    }
}
