/*
 * Keeps the suspended state of EasyDens1Device.checkBootloader; the saved Iterable and Iterator in
 * L$4 and L$5 let an iteration continue where it stopped once resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import java.util.Iterator;

public final class DeviceListIterationContinuation extends ContinuationImpl {
    public int I$0;
    public EasyDens1Device L$0;
    public Continuation L$1;
    public Id.f_2 L$2;
    public Object L$3;
    public Iterable L$4;
    public Iterator L$5;
    public Object L$6;
    public int label;
    public final EasyDens1Device owner;
    public Object result;

    public DeviceListIterationContinuation(EasyDens1Device easyDens1Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens1Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so checkBootloader reads its place from label
        // and the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBootloader(this);
    }
}
