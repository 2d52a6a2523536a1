/*
 * Carries ProjectRepositoryImpl.syncInstrumentAssociations across suspensions. Its fields keep the
 * project with its data, the API model being handled, the collection being built, the entity and
 * UUID in use, and an index and count. invokeSuspend stores the resumed value in input and calls
 * the method again with this continuation.
 */
package app.data.repository;

import app.brewing.project.ProjectWithData;
import stability.BaseEntity;
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class InstrumentAssociationSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepositoryImpl outer;

    public ProjectRepositoryImpl repository;
    public Object input;
    public List list;
    public ProjectWithData project;
    public kotlin.coroutines.Continuation continuation;
    public Object current;
    public Object previous;
    public InstrumentAssociationApiModel apiModel;
    public Collection resultCollection;
    public int index;
    public int count;
    public BaseEntity entity;
    public UUID uuid;
    public Iterable iterable;
    public Object entry;
    public Object pending;

    public InstrumentAssociationSyncContinuation(ProjectRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        // Only the sign bit is set here. The lower bits of label still name the step to resume at.
        label |= Integer.MIN_VALUE;
        return outer.syncInstrumentAssociations(null, null, this);
    }
}
