/*
 * Resumes ArchivedProjectsViewModel.initialDataLoad. invokeSuspend stores the incoming result,
 * marks label, and calls initialDataLoad again with this same object, so that method can read
 * result, label and the saved fields.
 */
package app.archive;

import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialDataLoadContinuation extends ContinuationImpl {
    // state kept across suspension points of initialDataLoad
    public ArchivedProjectsViewModel savedViewModel;
    public Continuation savedContinuation;
    public Object result;
    public int label;
    public final ArchivedProjectsViewModel myThis;

    public InitialDataLoadContinuation(ArchivedProjectsViewModel archivedProjectsViewModel, Continuation continuation) {
        super(continuation);
        this.myThis = archivedProjectsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits. For example, label 1 becomes
        // Integer.MIN_VALUE | 1, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.myThis.initialDataLoad(this);
    }
}
