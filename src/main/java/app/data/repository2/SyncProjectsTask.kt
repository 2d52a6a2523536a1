/*
 * Sends a batch of syncable entities to the server through OfflineFirstRepository, but only when a
 * current user is stored. Each entity becomes an API model, the whole batch goes out in one sync
 * request, and the response is passed back to the repository along with the original entities. Any
 * exception is written to the log repository as an error instead of propagating.
 */
package app.data.repository2

import android.util.Log
import app.brewing.project.SyncableEntity
import app.data.repository.LogRepositoryImpl
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class SyncProjectsTask(
    private val repository: OfflineFirstRepository,
    private val entities: List<SyncableEntity>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (repository.dataStoreRepository.currentUser.firstOrNull() != null) {
            try {
                val models =
                    this.entities.map { e -> repository.toApiModel(e) }
                val models2 =
                    models.filter { it.syncState == SyncState.synced }
                if (models2.isNotEmpty()) {
                    Log.w(
                        "API",
                        "Trying to send a model with syncState synced, which wont work: $models2"
                    )
                }
                // getOrThrow turns a failed result into an exception, which the catch below logs.
                val response = repository.makeSyncRequest(models).getOrThrow()
                repository.handleResponse(this.entities, response)
            } catch (e: Exception) {
                (repository.logRepository as LogRepositoryImpl).log(
                    "syncProjects failed with error: $e",
                    LogLevel.error,
                    scope.javaClass.simpleName,
                    null
                )
            }
        }
    }
}
