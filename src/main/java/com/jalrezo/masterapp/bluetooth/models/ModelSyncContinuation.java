/*
 * Carries the state of the static BaseBluetoothDevice.readDeviceInfo across a suspension, holding
 * an iterator and an iterable, an InfoType, an int, the savedServiceFinder object, the owner and
 * the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelSyncContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Jd.n_2 savedServiceFinder;
    public Object savedObject;
    public Iterator savedIterator;
    public Iterable savedIterable;
    public InfoType savedInfoType;
    public Continuation savedContinuation;
    public int savedInt;

    public ModelSyncContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The static call gets the owner, null for its middle argument and this frame, so the
        // saved fields carry everything else.
        return BaseBluetoothDevice.readDeviceInfo(this.owner, null, this);
    }
}
