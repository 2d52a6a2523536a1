/*
 * Holds the suspended state of DeviceState.checkBootloader between resumptions: the constructor
 * stores the caller's continuation as the completion, the saved fields carry values across a
 * suspension, and invokeSuspend re-enters checkBootloader with this same frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BootloaderScanContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public Jd.o_2 savedServiceList;
    public Id.f_2 savedPeripheral;
    public Object savedObject;
    public Iterator savedIterator;
    public Iterable savedIterable;
    public DeviceState savedOwner;
    public int savedInt;
    public Continuation savedContinuation;

    public BootloaderScanContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws DeviceInBootloaderException {
        this.result = obj;
        // OR-ing in the sign bit keeps the step number in the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBootloader(this);
    }
}
