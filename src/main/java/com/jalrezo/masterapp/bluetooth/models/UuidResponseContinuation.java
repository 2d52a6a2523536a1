/*
 * Holds the device, caller continuation, a ble Request, a string, a value and a
 * BluetoothDeviceUuidResponse across suspensions of readCpuUuid. It re-enters that method with
 * itself when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import ble.Request;

import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UuidResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SmartBaceDevice device;
    public Continuation continuation;
    public Request request;
    public String text;
    public Object value;
    public BluetoothDeviceUuidResponse response;
    public final SmartBaceDevice outer;

    public UuidResponseContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so readCpuUuid continues from label with the values
        // saved here.
        this.label |= 0x80000000;
        return outer.readCpuUuid(this);
    }
}
