/*
 * Holds the state of trimInstrumentAssociations on ProjectRepositoryImpl: two iterables, two
 * iterators, a list, the current InstrumentAssociation, a long argument, loose values and three
 * int counters. These fields carry that state across suspensions, and invokeSuspend re-enters
 * trimInstrumentAssociations with null, 0L and this frame.
 */
package app.data.repository;

import app.brewing.project.InstrumentAssociation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ProjectIdsContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public UUID projectId;
    public Iterable items;
    public List list;
    public Iterator itemIterator;
    public Object value;
    /**
     * The long value is kept in this field because the re-entry call passes 0L in that position.
     */
    public long longArg;
    public InstrumentAssociation association;
    public Iterable associations;
    public Iterator listIterator;
    public Continuation continuation;
    public int indexA;
    public int label;
    public Object result;
    public int indexB;
    public Object value2;
    public int indexC;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectIdsContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.trimInstrumentAssociations(null, 0L, this);
    }
}
