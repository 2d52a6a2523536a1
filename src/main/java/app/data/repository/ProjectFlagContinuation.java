/*
 * Carries the state of a suspended updateProjectRecipe call across suspensions: the Project, a
 * boolean flag, a project UUID, ProjectData, loose values and an int count. On resume it records
 * the delivered value and calls updateProjectRecipe with null for both objects, false for the flag
 * and itself.
 */
package app.data.repository;

import app.brewing.project.Project;
import app.brewing.project.ProjectData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ProjectFlagContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Project project;
    public boolean flag;
    public UUID projectId;
    public Object value;
    public Object value2;
    public ProjectData projectData;
    public Continuation continuation;
    public int label;
    public int count;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectFlagContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // false is passed here regardless of what the flag field holds.
        return repositoryRef.updateProjectRecipe(null, null, false, this);
    }
}
