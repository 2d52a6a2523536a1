/*
 * Keeps the SmartBaceDevice and a value across suspensions of connectToDevice, and re-enters that
 * method with itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Object value;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public ConnectContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells connectToDevice it is resuming this frame.
        this.label |= 0x80000000;
        return outer.connectToDevice(this);
    }
}
