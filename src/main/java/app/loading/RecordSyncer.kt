/*
 * Updates the instrument for the record's name and id, then reads the record back and upserts and
 * syncs it.
 */
package app.loading

import app.data.repository.ProjectRepositoryImpl
import app.data.repository2.OfflineFirstRepository
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class RecordSyncer(private val viewModel: ProjectDetailViewModel, private val recordId: UUID, private val recordName: String) {

    suspend fun sync(scope: CoroutineScope) {

        // The same repository is cast to OfflineFirstRepository below, so it must implement both
        // types or a cast throws ClassCastException.
        val repository = viewModel.projectRepository as ProjectRepositoryImpl
        viewModel.settingsRepository.fetchAndUpdateInstrument(recordName, recordId)

        val fetched = repository.get(recordId)

        // A record the repository does not return is skipped without error.
        fetched?.let {
            (viewModel.projectRepository as OfflineFirstRepository).upsertAndSync(it, true)
        }
    }
}
