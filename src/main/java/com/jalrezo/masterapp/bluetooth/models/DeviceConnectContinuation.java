/*
 * Holds a MeasurementCollector, a Mutex and the caller continuation across suspensions of
 * processMeasurement, then re-enters that method with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class DeviceConnectContinuation extends ContinuationImpl {
    public MeasurementCollector collector;
    public Mutex mutex;
    public Continuation continuation;
    public Object result;
    public int label;
    public final MeasurementCollector outer;

    public DeviceConnectContinuation(MeasurementCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The first argument is null on resumption, so the resumed path works from this frame
        // alone.
        return outer.processMeasurement(null, this);
    }
}
