/*
 * Stores the suspended state of FirmwareFlowCollector.handleEmission, including three List fields
 * and a continuation in L$2, so the method can continue after each suspension.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import java.util.List;

public final class ListDevicesContinuation extends Mb.ContinuationImpl {
    public FirmwareFlowCollector L$0;
    public Nd.a_2 L$1;
    public Continuation L$2;
    public List L$3;
    public List L$4;
    public List L$5;
    public int label;
    public final FirmwareFlowCollector owner;
    public Object result;

    public ListDevicesContinuation(FirmwareFlowCollector firmwareFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = firmwareFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; handleEmission gets null as its value, so it must rely
        // on the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEmission(null, this);
    }
}
