/*
 * Keeps the SmartBaceDevice across suspensions and re-enters SmartBaceDevice.readDrareFen with
 * this frame once resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for readDrareFen. The result field holds the value it resumes with.
 */
public final class FetchContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public FetchContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells readDrareFen it is continuing this frame rather than starting a new
        // call.
        this.label |= 0x80000000;
        return outer.readDrareFen(this);
    }
}
