/*
 * Holds the active instruments in a state flow that is filled once when the view model is created.
 * It also exposes assignDevice as LiveData driven by loadProject. The load runs in viewModelScope,
 * so it stops when the view model is cleared.
 */
package app.instruments

import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectRepository
import app.brewing.project.InstrumentEntity
import app.data.dao.SyncableDao
import app.state2.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.liveData
import java.util.UUID

class InstrumentViewModel
    constructor(
        val instrumentRepository: InstrumentRepositoryImpl,
        val instrumentStore: ProjectRepository,
        val projectRepository: SyncableDao
    ) : BaseViewModel() {

    val instruments = MutableStateFlow<List<InstrumentEntity>>(emptyList())

    init {
        // Loads the instruments and keeps only those without a deactivation date.
        viewModelScope.launch {
            // This is a compare-and-set loop. The new list is stored only if the flow still holds
            // the value read before loading. If another writer changed the flow in the meantime,
            // the instruments are fetched and filtered again.
            while (true) {
                val oldValue = instruments.value
                val newValue =
                    instrumentRepository.refreshLocalInstruments().map {
                        it.toEntity(instrumentRepository)
                    }.filter { it.deactivatedAt == null }

                if (instruments.compareAndSet(oldValue, newValue)) break
            }
        }
    }

    /** Links the instrument to the batch (loadProject): loading, then success once it is stored. */
    fun assignDevice(instrumentId: String, uuid: UUID) = liveData<app.ui.devices.OperationResult> { loadProject(this@InstrumentViewModel, instrumentId, uuid, this) }
}
