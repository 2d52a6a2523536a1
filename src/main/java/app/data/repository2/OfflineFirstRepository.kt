package app.data.repository2

import app.api.ApiModelMapper
import app.brewing.project.Deletable
import app.brewing.project.SyncableEntity
import app.animation.visible.AppSettingsHolder
import app.data.dao.LogRepository
import app.settings3.SettingsRepository
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

abstract class OfflineFirstRepository<ObjectIdentifier, DBModel : SyncableEntity, APIModel : Syncable>(
    val logRepository: LogRepository,
    val dataStoreRepository: SettingsRepository,
) : BaseRepository<ObjectIdentifier, DBModel>(), ApiModelMapper<APIModel, DBModel> {
    val io: CoroutineDispatcher = Dispatchers.IO
    /**
     * Own Job on the IO dispatcher: launched syncs outlive the calling coroutine and are never
     * cancelled by it.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + io + CoroutineExceptionHandler { _, _ -> })

    /**
     * No-op by default; subclasses override to remove rows that depend on the deleted models.
     */
    open suspend fun deleteRelationships(models: List<DBModel>) {}

    open suspend fun deleteRelationships(model: DBModel) {}

    suspend fun isLoggedIn() = dataStoreRepository.authorizedUserUuidFlow.firstOrNull() != null

    /**
     * Stores the models received from the server and removes the local models
     * the server reports as deleted. Returns the stored models.
     */
    open suspend fun handleResponse(dbModels: List<DBModel>, apiModels: List<APIModel>): List<DBModel> {
        val deletedModels = mutableListOf<DBModel>()

        // Each server item either becomes a synced row to store, or, if flagged deleted and known
        // locally, is queued for removal instead.
        val syncableEntities = apiModels.mapNotNull { apiModel ->
            val dbModel = dbModels.find { apiModel.id == it.id }

            // A deleted item with no local match falls to the else branch and is still converted
            // and stored.
            if (apiModel.isDeleted && dbModel != null) {
                deletedModels += dbModel
                null
            } else {
                fromApiModel(apiModel, dbModel).apply {
                    syncState = SyncState.synced
                }
            }
        }

        // Rows are written before deletions run, and the returned list excludes the deleted ones.
        dao.upsert(syncableEntities)

        deletedModels.forEach { dbModel ->
            deleteOffline(dbModel)
        }

        return syncableEntities
    }

    // Delete
    /**
     * Marks an [model] as deleted and syncs it to the server if [syncToServer] is true
     */
    open suspend fun deleteAndSync(model: DBModel, syncToServer: Boolean) {
        if (model is Deletable) {
            model.deletedAt = AppSettingsHolder.currentTimeMillis()
        }

        // The row is kept with state deleted rather than removed, so the deletion can still be
        // sent to the server.
        model.syncState = SyncState.deleted

        // Calls the base update directly: the overridden update would re-enter deleteAndSync-free
        // paths and sync a second time.
        super.update(model)

        if (syncToServer) {
            sync(listOf(model))
        }
    }

    override suspend fun delete(model: DBModel) {
        deleteAndSync(model, true)
    }

    override suspend fun delete(models: List<DBModel>) {
        deleteAndSync(models, true)
    }

    open suspend fun deleteAndSync(models: List<DBModel>, syncToServer: Boolean) {
        models.forEach { model ->
            if (model is Deletable) {
                model.deletedAt = AppSettingsHolder.currentTimeMillis()
            }
            model.syncState = SyncState.deleted
        }

        // One batched write for all models; an empty list still reaches the dao and sync.
        dao.update(models)

        if (syncToServer) {
            sync(models)
        }
    }

    /** Deletes an [model] from database */
    open suspend fun deleteOffline(model: DBModel) {
        // Removes the row locally only, with no server sync, and then lets subclasses clean up
        // dependent rows.
        dao.delete(model)

        deleteRelationships(model)
    }

    open suspend fun deleteOffline(models: List<DBModel>) {
        dao.delete(models)

        deleteRelationships(models)
    }

    // Insert
    /**
     * Inserts a [model] into the database and syncs to server if [syncToServer] is true
     */
    open suspend fun insertAndSync(model: DBModel, syncToServer: Boolean) {
        // Uses the base insert so the overridden insert, which always syncs, is bypassed and
        // syncToServer decides.
        super.insert(model)

        if (syncToServer) {
            sync(listOf(model))
        }
    }

    override suspend fun insert(model: DBModel) {
        insertAndSync(model, true)
    }

    override suspend fun insert(models: List<DBModel>) {
        insertAndSync(models, true)
    }

    /**
     * Inserts list of [models] into database and syncs with server if [syncToServer] is true
     */
    open suspend fun insertAndSync(models: List<DBModel>, syncToServer: Boolean) {
        super.insert(models)

        if (syncToServer) {
            sync(models)
        }
    }

    // Update
    /**
     * Updates a [model] in database and syncs to server if [syncToServer] is true
     */
    open suspend fun updateAndSync(model: DBModel, syncToServer: Boolean) {
        super.update(model)

        if (syncToServer) {
            sync(listOf(model))
        }
    }

    override suspend fun update(model: DBModel) {
        updateAndSync(model, true)
    }

    override suspend fun update(models: List<DBModel>) {
        updateAndSync(models, true)
    }

    /**
     * Updates list of [models] in database and syncs to server if [syncToServer] is true
     */
    open suspend fun updateAndSync(models: List<DBModel>, syncToServer: Boolean) {
        super.update(models)

        if (syncToServer) {
            sync(models)
        }
    }

    // Upsert
    /**
     * Upserts a [model] to database and syncs to server if [syncToServer] is true
     */
    open suspend fun upsertAndSync(model: DBModel, syncToServer: Boolean) {
        super.upsert(model)

        if (syncToServer) {
            sync(listOf(model))
        }
    }

    override suspend fun upsert(model: DBModel) {
        upsertAndSync(model, true)
    }

    override suspend fun upsert(models: List<DBModel>) {
        upsertAndSync(models, true)
    }

    /**
     * Upserts list of [models] to database and syncs to server if [syncToServer] is true
     */
    open suspend fun upsertAndSync(models: List<DBModel>, syncToServer: Boolean) {
        super.upsert(models)

        if (syncToServer) {
            sync(models)
        }
    }

    // Sync
    fun sync(models: List<DBModel>) {
        // Fire-and-forget: the caller returns before the upload runs, so any local write has
        // already committed. Failures surface inside this scope, not to the caller.
        coroutineScope.launch {
            // When no user is logged in nothing is sent, and rows keep their current syncState
            // (e.g. deleted) until a later sync.
            if (isLoggedIn()) {
                // The same local list is passed in, so server items are matched back to these rows
                // by id.
                handleResponse(models, sendToServer(models))
            }
        }
    }
}
