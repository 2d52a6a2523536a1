/*
 * Maps one input to a repository or coroutine result for RecordingsViewModel2, with caseIndex
 * choosing the mapping.
 */
package com.jalrezo.masterapp.projects.recordings;

import D4.ProjectWithData;
import L4.ProjectRepositoryImpl;
import Ub.Function1;
import androidx.lifecycle.u0_2;

import java.util.UUID;

public final class RecordingsRepositoryLambda implements Function1 {
    public final int caseIndex;
    public final RecordingsViewModel2 owner;

    public RecordingsRepositoryLambda(RecordingsViewModel2 recordingsViewModel2, int i) {
        this.caseIndex = i;
        this.owner = recordingsViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                UUID uuid = (UUID) obj;
                // A null project id yields null instead of a query. The cast requires
                // projectRepository to be a ProjectRepositoryImpl.
                return uuid != null ? ((ProjectRepositoryImpl) this.owner.projectRepository).observeProjectData(uuid) : null;
            default:
                // Every index other than 0 treats the argument as a ProjectWithData. It hands
                // u0_2.k a new TiltColorCoroutine with a null continuation, together with the view
                // model's io value.
                return u0_2.k(this.owner.getIo(), new TiltColorCoroutine((ProjectWithData) obj, this.owner, null), 2);
        }
    }
}
