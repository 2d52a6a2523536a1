/*
 * Holds the SmartBaceDevice, a message string and the caller continuation across suspensions, and
 * resumes SmartBaceDevice.fetchFirmwareUpdate with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendStringContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public Continuation continuation;
    public String message;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public SendStringContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so fetchFirmwareUpdate continues from label.
        this.label |= 0x80000000;
        return outer.fetchFirmwareUpdate(this);
    }
}
