/*
 * Kotlin coroutine continuation for ReadingsUnitViewModel.initialDataLoad: label holds the resume
 * state and the other fields keep values across suspension, while invokeSuspend stores the resumed
 * value in result and calls initialDataLoad again with this object so it continues where it
 * stopped.
 */
package com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialDataLoadContinuation extends ContinuationImpl {
    public Object result;
    public final ReadingsUnitViewModel this$0;
    public int label = 0;
    public ReadingsUnitViewModel loadedModel;
    public Continuation pendingContinuation;
    public ReadingsUnitViewModel currentModel;
    public Object spilledValue;

    public InitialDataLoadContinuation(ReadingsUnitViewModel readingsUnitViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = readingsUnitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialDataLoad(this);
    }
}
