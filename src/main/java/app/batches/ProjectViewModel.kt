package app.batches

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import flows.MappedFlow
import kotlinx.coroutines.launch
import app.common2.SortOptionViewModel
import util.firstBlocking
import app.state2.BaseViewModel

class ProjectViewModel(
    val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao
) : BaseViewModel() {
    val projectsLiveData = MappedFlow(dataStoreRepository.valueFlow, 1).asLiveData(io)

    init {
        // Project fetch starts when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            projectRepository.fetchProjects()
        }
    }

    /**
     * Blocks the constructing thread until the stored sort option is read, so sorting starts from
     * the persisted choice.
     */
    override val sortingHandler = SortOptionViewModel(dataStoreRepository.sortFlow.firstBlocking())

    val barcodeScannerVisible = mutableStateOf(false)

    /**
     * Each new sort option replaces the previous source, so only the latest ordering is observed.
     */
    val sortedProjects = sortingHandler.sortOptionLiveData.switchMap { sortOption ->
        SortOptionCoroutine(sortOption)
    }

    val invalidationFlow =
        projectRepository.invalidate()

    /**
     * Queries by name using the scanned barcode, on the io context, emitting once per observation.
     */
    fun findProjectByBarcode(barcode: String) = liveData(io) {
        val projectsWithName = projectRepository.queryProjectsByName(barcode)
        emit(projectsWithName)
    }
}
