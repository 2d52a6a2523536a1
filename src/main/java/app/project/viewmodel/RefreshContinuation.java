/*
 * Suspension state for ProjectViewModel.syncProject. On resume it stores the incoming result, sets
 * the sign bit of stateFlags with Integer.MIN_VALUE, and calls syncProject again with this object,
 * so the function picks up its saved view model and entity.
 */
package app.project.viewmodel;

import app.brewing.project.InstrumentEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public ProjectViewModel L$0;
    public InstrumentEntity L$1;
    public Object result;
    public int stateFlags;
    public final ProjectViewModel this$0;

    public RefreshContinuation(ProjectViewModel projectViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = projectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.syncProject(this);
    }
}
