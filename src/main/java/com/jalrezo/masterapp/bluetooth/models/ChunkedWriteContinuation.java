/*
 * Holds the byte array, request, response, flag and caller continuation while
 * EasyDens1Device.sendCommand is suspended, and re-enters sendCommand with itself on resume.
 */
package com.jalrezo.masterapp.bluetooth.models;

import ble.Request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChunkedWriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EasyDens1Device device;
    public byte[] data;
    public Continuation continuation;
    public Request request;
    public Request response;
    public boolean flag;
    public final EasyDens1Device outer;

    public ChunkedWriteContinuation(EasyDens1Device outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Resumption always passes false and a null first argument, so a flag needed after
        // suspension must come from this frame.
        boolean flag = false;
        return outer.sendCommand(null, flag, this);
    }
}
