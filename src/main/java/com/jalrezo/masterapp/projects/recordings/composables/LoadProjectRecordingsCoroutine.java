/*
 * Coroutine body that, once a project is present, records its title on RecordingsViewModel3 and
 * launches StartRecordingsCoroutine with the view model's io value. create copies the captured
 * project, view model and title onto a new continuation. invoke runs the body at once and returns
 * Unit.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import D4.ProjectWithData;
import Hb.ResultKt;
import Hb.Unit;
import Kb.Continuation2;
import Lb.CoroutineSingletons;
import Mb.SuspendLambda;
import Ub.Function2;
import androidx.lifecycle.u0_2;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel3;
import com.jalrezo.masterapp.projects.recordings.StartRecordingsCoroutine;
import md.CoroutineLauncher;
import md.CoroutineScope;

public final class LoadProjectRecordingsCoroutine extends SuspendLambda implements Function2 {
    public final ProjectWithData project;
    public final RecordingsViewModel3 viewModel;
    public final String title;

    public LoadProjectRecordingsCoroutine(ProjectWithData projectWithData, Continuation2 continuation, RecordingsViewModel3 recordingsViewModel3, String str) {
        super(2, continuation);
        this.project = projectWithData;
        this.viewModel = recordingsViewModel3;
        this.title = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadProjectRecordingsCoroutine(this.project, continuation, this.viewModel, this.title);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadProjectRecordingsCoroutine coroutine = (LoadProjectRecordingsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProjectWithData projectWithData = this.project;
        // With a null project nothing happens: the title keeps its old value and no coroutine is
        // launched.
        if (projectWithData != null) {
            RecordingsViewModel3 recordingsViewModel3 = this.viewModel;
            String str = this.title;
            // A null title is stored as the empty string, but StartRecordingsCoroutine receives
            // str unchanged. With a null title, the field holds "" while the launched coroutine
            // gets null.
            recordingsViewModel3.title = str == null ? "" : str;
            // The scope comes from u0_2.i applied to the view model, and the body returns Unit
            // right after this call.
            CoroutineLauncher.B(u0_2.i(recordingsViewModel3), recordingsViewModel3.getIo(), null, new StartRecordingsCoroutine(projectWithData, null, recordingsViewModel3, str), 2);
        }
        return Unit.a;
    }
}
