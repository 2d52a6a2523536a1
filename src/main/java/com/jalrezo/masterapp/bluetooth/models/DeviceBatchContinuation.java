/*
 * Carries the state of DeviceState.readBoardSerialNumber across a suspension, holding a list, an
 * iterator and the owner, and re-enters readBoardSerialNumber with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceBatchContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public List savedList;
    public DeviceState savedOwner;
    public Iterator savedIterator;

    public DeviceBatchContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label turns negative while the step number stays in the low bits, so 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBoardSerialNumber(null, this);
    }
}
