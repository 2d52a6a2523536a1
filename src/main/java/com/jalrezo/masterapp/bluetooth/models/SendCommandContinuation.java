/*
 * Keeps a SmartBaceDevice and an Operation across suspensions of handleService2, and re-enters
 * that method with itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import ble.Operation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendCommandContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Operation operation;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public SendCommandContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // handleService2 receives null as its first argument here, so an Operation still needed
        // must be kept in this frame.
        return outer.handleService2(null, this);
    }
}
