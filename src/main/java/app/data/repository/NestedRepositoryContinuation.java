/*
 * Holds the locals of a suspended loadAbvRecordings call on AbvRecordingSyncRepository: two
 * repository slots, a Project, loose values and a continuation. On resume it calls
 * loadAbvRecordings with null and this frame.
 */
package app.data.repository;

import app.brewing.project.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedRepositoryContinuation extends ContinuationImpl {
    public AbvRecordingSyncRepository abvRecordingRepository;
    public Object value;
    public Object extra;
    /**
     * A second repository slot, separate from the final repositoryRef that invokeSuspend calls.
     */
    public AbvRecordingSyncRepository otherRepository;
    public Object value2;
    public Continuation continuation;
    public int label;
    public Object result;
    public Project project;
    public final AbvRecordingSyncRepository repositoryRef;

    public NestedRepositoryContinuation(AbvRecordingSyncRepository repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.loadAbvRecordings(null, this);
    }
}
