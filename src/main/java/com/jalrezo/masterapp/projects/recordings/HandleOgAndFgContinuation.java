/*
 * Holds the suspended state of RecordingsViewModel.handleOgAndFgForCheckedProjectDatas. On resume,
 * invokeSuspend stores the result, marks stateFlags and re-enters that method with this object as
 * the continuation and null as the first argument. That method therefore has to take everything it
 * needs from this object's fields.
 */
package com.jalrezo.masterapp.projects.recordings;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import Kb.Continuation2;
import Mb.ContinuationImpl;

public final class HandleOgAndFgContinuation extends ContinuationImpl {
    public Object ogState;
    public Iterator iterator;
    public int index;
    public RecordingsViewModel savedViewModel;
    public UUID projectId;
    public Continuation2 savedContinuation;
    public List projectDatas;
    public Object result;
    public Object fgState;
    public Object savedValue;
    public int stateFlags;
    public final RecordingsViewModel viewModel;

    public HandleOgAndFgContinuation(Continuation2 continuation, RecordingsViewModel recordingsViewModel) {
        super(continuation);
        this.viewModel = recordingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with Integer.MIN_VALUE sets only the top bit, so any step number kept in the
        // lower bits of stateFlags stays intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.handleOgAndFgForCheckedProjectDatas(null, this);
    }
}
