/*
 * Carries the state of SmartRef1ZeroAdjustmentCollector.handleEvent across a suspension; its
 * constructor takes any Continuation rather than a ContinuationImpl, and its fields keep a
 * ZeroAdjustmentData, a DeviceState, MeasurementValues, an int and other values while handleEvent
 * waits.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation2 extends ContinuationImpl {
    public ZeroAdjustmentData savedAdjustment;
    public DeviceState savedState;
    public int label;
    public Object result;
    public final SmartRef1ZeroAdjustmentCollector owner;
    public MeasurementValues savedValues;
    public SmartRef1ZeroAdjustmentCollector savedOwner;
    public Object savedObject;
    public Object savedOtherObject;
    public n5.e_2 savedElement;
    public int savedInt;
    public Continuation savedContinuation;

    public ConnectContinuation2(SmartRef1ZeroAdjustmentCollector smartRef1ZeroAdjustmentCollector, Continuation continuation) {
        super(continuation);
        this.owner = smartRef1ZeroAdjustmentCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call receives only null and this frame, so result and label must be set first for
        // the resumed run to see them.
        return this.owner.handleEvent(null, this);
    }
}
