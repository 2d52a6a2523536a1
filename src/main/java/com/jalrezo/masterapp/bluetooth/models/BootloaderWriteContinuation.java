/*
 * Holds the suspended state of EasyDens2Device.checkBootloader: the caller's continuation given to
 * the constructor is the completion, the saved fields keep an iterator, its iterable and other
 * values across a suspension, and invokeSuspend re-enters checkBootloader with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BootloaderWriteContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public Object savedObject;
    public Id.f_2 savedPeripheral;
    public Object savedOtherObject;
    public Iterator savedIterator;
    public Iterable savedIterable;
    public EasyDens2Device savedOwner;
    public int savedInt;
    public Continuation savedContinuation;

    public BootloaderWriteContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws DeviceInBootloaderException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBootloader(this);
    }
}
