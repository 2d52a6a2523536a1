/*
 * Holds the state of a suspended toApiProject call in scalar and enum fields: UUIDs, barcode,
 * notes and name strings, archive, create and update times as nullable Long, ProjectState,
 * ApplicationType, a Double factor, SyncState and a ZalvezaCorrection. invokeSuspend changes only
 * label and result, then calls toApiProject with null and this frame.
 */
package app.data.repository;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.ApplicationType;
import com.jalrezo.masterapp.enums.ProjectState;
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ProjectStateContinuation extends ContinuationImpl {
    public UUID id;
    public String barcode;
    public String notes;
    public String projectName;
    /**
     * These are nullable Long values, so an absent time is null rather than 0; timestamp below is
     * a primitive long and cannot be null.
     */
    public Long archivedAt;
    public Long createdAt;
    public Long updatedAt;
    public UUID projectId;
    public ProjectState projectState;
    public UUID recipeId;
    public ApplicationType applicationType;
    public Double zalraNexFactor;
    public long timestamp;
    public String noteText;
    public UUID recipeUuid;
    public int label;
    public SyncState syncState;
    public Object result;
    public ZalvezaCorrection zalvezaCorrection;
    public final ProjectRepositoryImpl repositoryRef;

    public ProjectStateContinuation(ProjectRepositoryImpl repositoryRef, ContinuationImpl completion) {
        super(completion);
        this.repositoryRef = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repositoryRef.toApiProject(null, this);
    }
}
