/*
 * Stores the suspended state of SmartBaceDevice.checkBootloader; the Iterable in L$4 and the
 * Iterator in L$5 let a loop over its elements pick up at the same element after each suspension.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import java.util.Iterator;

public final class DeviceForEachContinuation extends ContinuationImpl {
    public int I$0;
    public SmartBaceDevice L$0;
    public Continuation L$1;
    public Id.f_2 L$2;
    public Object L$3;
    public Iterable L$4;
    public Iterator L$5;
    public Object L$6;
    public int label;
    public final SmartBaceDevice owner;
    public Object result;

    public DeviceForEachContinuation(SmartBaceDevice smartBaceDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartBaceDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells checkBootloader to continue from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBootloader(this);
    }
}
