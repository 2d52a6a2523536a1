package app.api;

import Kb.Continuation;
import app.brewing.project.SyncableEntity;
import app.sync.model.Syncable;
import java.util.List;

/**
 * Converts between synced entities and API models; every call is a suspend function.
 */
public interface ApiModelMapper {
    Object fromApiModel(Syncable apiModel, SyncableEntity entity, Continuation continuation);

    /**
     * The name suffix comes from Kotlin name mangling and must be kept for callers to link.
     */
    Object makeSyncRequest_gIAlu_s(List entities, Continuation continuation);

    Object toApiModel(SyncableEntity entity, Continuation continuation);
}
