/*
 * Holds the suspended state of ProjectRepositoryImpl.upsertAbvRecordings. The list, the iterable
 * and its iterator, the current ApiAbvRecording and two loop counters are kept in these fields
 * between suspensions. On resume, invokeSuspend hands this object back to upsertAbvRecordings.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class AbvRecordingContinuation extends ContinuationImpl {
    public List list;
    public ProjectRepositoryImpl repository;
    public Iterable iterable;
    public Iterator iterator;
    public ApiAbvRecording apiAbvRecording;
    public Object value;
    public Continuation continuation;
    public int label;
    public int indexA;
    public int indexB;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public AbvRecordingContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the low bits, so a label of 2 becomes -2147483646; repeating
        // the OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.upsertAbvRecordings(null, this);
    }
}
