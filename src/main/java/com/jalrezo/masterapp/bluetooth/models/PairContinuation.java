/*
 * Keeps only the SmartRefDevice across suspensions and resumes
 * SmartRefDevice.startRawNotifications with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public SmartRefDevice device;
    public Object result;
    public int label;
    public final SmartRefDevice outer;

    public PairContinuation(SmartRefDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Resumption passes null as the first argument and flags the frame with the sign bit.
        return outer.startRawNotifications(null, this);
    }
}
