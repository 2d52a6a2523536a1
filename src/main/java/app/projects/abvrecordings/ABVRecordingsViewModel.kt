/*
 * Holds the selected project id and exposes that project's ABV recordings as LiveData.
 */
package app.projects.abvrecordings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.state2.BaseViewModel
import app.data.repository.AbvRecordingSyncRepository
import app.data.dao.SyncableDao
import java.util.UUID

class ABVRecordingsViewModel(
    val projectRepository: SyncableDao,
    val abvRecordingRepository: AbvRecordingSyncRepository,
) : BaseViewModel() {

    val selectedId: MutableLiveData<UUID> = MutableLiveData()

    /**
     * Each new id switches to a fresh flow from the repository. Nothing is emitted until
     * selectedId first gets a value.
     */
    val measurements = selectedId.switchMap {
        abvRecordingRepository.measurementsForProjectFlow(it).asLiveData()
    }
}
