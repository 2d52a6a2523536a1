/*
 * Holds a SmartRefDevice and a Function2 handler across suspensions of startErrorNotifications,
 * and re-enters that method with itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ApplyConfigContinuation extends ContinuationImpl {
    public SmartRefDevice device;
    public Function2 handler;
    public Object result;
    public int label;
    public final SmartRefDevice outer;

    public ApplyConfigContinuation(SmartRefDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Resumption passes null for both ordinary arguments, so any value needed after a
        // suspension must live in this frame.
        return outer.startErrorNotifications(null, null, this);
    }
}
