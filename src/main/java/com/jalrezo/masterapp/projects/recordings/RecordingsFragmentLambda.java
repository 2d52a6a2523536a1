/*
 * Routes one fragment callback to a static handler on RecordingsFragment. caseIndex chooses the
 * handler, which receives the fragment plus the callback argument.
 */
package com.jalrezo.masterapp.projects.recordings;

import Ub.Function1;
import a4.OperationResult;
import app.common2.InstrumentType2;

import java.util.UUID;

public final class RecordingsFragmentLambda implements Function1 {
    public final int caseIndex;
    public final RecordingsFragment fragment;

    public RecordingsFragmentLambda(RecordingsFragment recordingsFragment, int i) {
        this.caseIndex = i;
        this.fragment = recordingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects an InstrumentType2, 1 a UUID and 2 an OperationResult for deletion.
        // Every other index, such as 3 or 7, goes to onMoveResult. An argument of the wrong type
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return RecordingsFragment.onInstrumentTypeChanged(this.fragment, (InstrumentType2) obj);
            case 1:
                return RecordingsFragment.onProjectIdChanged(this.fragment, (UUID) obj);
            case 2:
                return RecordingsFragment.onDeleteResult(this.fragment, (OperationResult) obj);
            default:
                return RecordingsFragment.onMoveResult(this.fragment, (OperationResult) obj);
        }
    }
}
