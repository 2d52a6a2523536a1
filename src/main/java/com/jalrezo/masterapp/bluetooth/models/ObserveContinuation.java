/*
 * Keeps a SmartRefDevice and a ProducerScope across suspensions of startStateNotifications, and
 * re-enters that method with itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;

public final class ObserveContinuation extends ContinuationImpl {
    public SmartRefDevice device;
    public ProducerScope scope;
    public Object result;
    public int label;
    public final SmartRefDevice outer;

    public ObserveContinuation(SmartRefDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The first argument is null on resumption, so a scope still needed must be kept in this
        // frame.
        return outer.startStateNotifications(null, this);
    }
}
