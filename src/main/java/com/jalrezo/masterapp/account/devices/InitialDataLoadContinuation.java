/*
 * Holds the view model and caller continuation across suspensions of
 * DevicesViewModel.initialDataLoad, and re-enters that method with itself when resumed.
 */
package com.jalrezo.masterapp.account.devices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialDataLoadContinuation extends ContinuationImpl {
    public DevicesViewModel viewModel;
    public Continuation continuation;
    public Object result;
    public int label;
    public final DevicesViewModel outer;

    public InitialDataLoadContinuation(DevicesViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption of an existing frame, not a fresh call.
        this.label |= 0x80000000;
        return outer.initialDataLoad(this);
    }
}
