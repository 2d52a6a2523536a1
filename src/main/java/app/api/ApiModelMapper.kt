/*
 * Defines one entity type's sync with the backend. sendToServer maps entities to API models, posts
 * them with makeSyncRequest and returns the server's models. fromApiModel then turns an API model
 * into an entity, given the stored one or null.
 */
package app.api

import app.brewing.project.SyncableEntity
import app.sync.model.Syncable

/**
 * Converts between synced entities and API models and sends them; every call suspends. Kotlin
 * (it was Java) so that its Result-returning sync request keeps one name for its implementers.
 */
interface ApiModelMapper<APIModel : Syncable, DBModel : SyncableEntity> {
    suspend fun fromApiModel(apiModel: APIModel, dbModel: DBModel?): DBModel

    suspend fun makeSyncRequest(models: List<APIModel>): Result<List<APIModel>>

    suspend fun toApiModel(model: DBModel): APIModel

    /** Sends the models to the server; a failed request gives no models back. */
    suspend fun sendToServer(models: List<DBModel>): List<APIModel> =
        makeSyncRequest(models.map { toApiModel(it) }).getOrElse { emptyList() }
}
