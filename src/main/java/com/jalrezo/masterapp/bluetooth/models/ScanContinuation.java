/*
 * Keeps a SmartBaceDevice and a Function1 block across suspensions of decodeResponse, and
 * re-enters that method with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ScanContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Function1 block;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public ScanContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Both ordinary arguments are null on resumption, so the block must be kept in this frame
        // if it is still needed.
        return outer.decodeResponse(null, null, this);
    }
}
