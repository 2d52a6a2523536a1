/*
 * Holds the state of a suspended fetchProject call. The localProject and mergedProject values,
 * three ApiProject slots, a project UUID, loose values and two int counters survive suspensions
 * here. On resume, invokeSuspend records the delivered value, flags the label and calls
 * fetchProject with null and this frame.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.remote.ApiProject;
import app.brewing.project.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ProjectMergeContinuation extends ContinuationImpl {
    public ProjectRepositoryImpl repository;
    public Project localProject;
    public Project mergedProject;
    public ApiProject remoteProject;
    public ApiProject apiProject;
    public UUID projectId;
    public Object value;
    public Object value2;
    public Project project;
    public Continuation continuation;
    public int label;
    public int indexA;
    public int indexB;
    public ApiProject apiProject2;
    public Object result;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectMergeContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The outcome, whether suspended or finished, is returned without any Result wrapping.
        return repositoryRef.fetchProject(null, this);
    }
}
