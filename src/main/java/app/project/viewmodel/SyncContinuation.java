/*
 * Suspension state for ProjectViewModel.loadInstrumentsForProject. Its reference and int fields
 * hold the lists, iterators, UUID, string and counters that the function needs after it resumes.
 * Resuming stores the incoming result, sets the sign bit of stateFlags, and re-enters the static
 * loadInstrumentsForProject with the owning view model, a null second argument and this object.
 */
package app.project.viewmodel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public ProjectViewModel L$0;
    public Continuation L$1;
    public List L$2;
    public Object L$3;
    public Object L$4;
    public Collection L$5;
    public Iterable L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public UUID L$8;
    public String L$9;
    public Iterable L$10;
    public Iterable L$11;
    public Iterator L$12;
    public Object result;
    public int stateFlags;
    public final ProjectViewModel this$0;

    public SyncContinuation(ProjectViewModel projectViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = projectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return ProjectViewModel.loadInstrumentsForProject(this.this$0, null, this);
    }
}
