/*
 * Runs the fragment's start-up step as a coroutine body. create binds a fresh copy to the given
 * continuation, invoke runs that copy at once, and invokeSuspend initialises the view model with
 * the project id from the fragment's arguments.
 */
package com.jalrezo.masterapp.projects.recordings;

import Hb.ResultKt;
import Hb.Unit;
import Kb.Continuation2;
import Lb.CoroutineSingletons;
import Mb.SuspendLambda;
import Ub.Function2;
import md.CoroutineScope;

public final class RecordingsInitCoroutine extends SuspendLambda implements Function2 {
    public final RecordingsFragment fragment;

    public RecordingsInitCoroutine(RecordingsFragment recordingsFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = recordingsFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RecordingsInitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordingsInitCoroutine coroutine = (RecordingsInitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        // The body never suspends, so invoke ignores what invokeSuspend returns and always reports
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before init runs, so the view model is not
        // initialised after a failure.
        ResultKt.throwOnFailure(obj);
        RecordingsFragment recordingsFragment = this.fragment;
        recordingsFragment.getViewModel().init(recordingsFragment.getArgs().getProjectId());
        return Unit.a;
    }
}
