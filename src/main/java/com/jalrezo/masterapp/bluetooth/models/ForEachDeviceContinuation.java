/*
 * Lets SmartBaceDevice.readDeviceInfoService pause inside a loop. It saves the iterable, its
 * iterator, the current item and DeviceInfoEntry, an index, an Operation and the caller
 * continuation, then re-enters that method with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.Iterator;

import ble.Operation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForEachDeviceContinuation extends ContinuationImpl {
    public DeviceInfoEntry currentEntry;
    public int index;
    public Object result;
    public SmartBaceDevice device;
    public Operation operation;
    public Continuation continuation;
    public Iterable entries;
    public Iterator iterator;
    public int label;
    public Object item;
    public final SmartBaceDevice outer;

    public ForEachDeviceContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Resumption passes null as the first argument, so loop state must be kept in this frame.
        return outer.readDeviceInfoService(null, this);
    }
}
