/*
 * Each invoke builds a fresh instance through create and runs its body at once with Unit, then
 * returns Unit. Because the body never suspends, the toggle is done before invoke returns.
 */
package app.recording;

import Hb.ResultKt;
import Hb.Unit;

import Lb.CoroutineSingletons;

import Mb.SuspendLambda;

import Ub.Function2;

import pd.MutableStateFlow;

/**
 * A coroutine body that takes a Boolean and ignores it; each run flips the value held by
 * refreshTrigger.
 */
public final class ToggleStateUpdater extends SuspendLambda implements Function2 {
    public final ProjectViewModel $this_with;

    public ToggleStateUpdater(ProjectViewModel projectViewModel, Kb.c_2 completion) {
        super(2, completion);
        this.$this_with = projectViewModel;
    }

    @Override // Mb.BaseContinuationImpl
    public final Kb.c_2 create(Object value, Kb.c_2 completion) {
        return new ToggleStateUpdater(this.$this_with, completion);
    }

    @Override // Ub.Function2
    public final Object invoke(Object p1, Object obj) {
        ((Boolean) p1).booleanValue();
        ((ToggleStateUpdater) create(p1, (Kb.c_2) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // Mb.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. When started from invoke the value is
        // always Unit, so it passes.
        ResultKt.throwOnFailure(value);
        MutableStateFlow mutableStateFlow = this.$this_with.refreshTrigger;
        Object value2;
        Boolean current;
        // Writes the negated current value until the compare-and-set succeeds.
        do {
            // The value is reread on each pass, so the write is always the negation of the last
            // read: false gives true, true gives false. A null or non-Boolean value in
            // refreshTrigger throws on the cast.
            value2 = mutableStateFlow.getValue();
            current = Boolean.valueOf(!((Boolean) value2).booleanValue());
            current.booleanValue();
        } while (!mutableStateFlow.g(value2, current));
        return Unit.INSTANCE;
    }
}
