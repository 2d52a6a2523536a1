/*
 * Holds a SmartBaceDevice, the caller continuation and a ble Request across suspensions, and
 * resumes SmartBaceDevice.updateFirmware with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import ble.Request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Continuation continuation;
    public Request request;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public DisconnectContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resumption of this frame.
        this.label |= 0x80000000;
        return outer.updateFirmware(this);
    }
}
