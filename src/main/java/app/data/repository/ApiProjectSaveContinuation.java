/*
 * Keeps the state of a suspended mapApiProject call, holding an ApiProject and a Project across a
 * suspension. On resume it calls mapApiProject again with null for both other arguments and this
 * object.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.ApiProject;
import app.brewing.project.Project;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiProjectSaveContinuation extends ContinuationImpl {
    public ApiProject apiProject;
    public int label;
    public Object result;
    public Project project;
    public final ProjectRepositoryImpl repositoryRef;

    public ApiProjectSaveContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored in a field because the re-entry call below passes no value argument, only this
        // object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.mapApiProject(null, null, this);
    }
}
