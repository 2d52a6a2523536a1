package app.batches

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import kotlinx.coroutines.launch
import app.common2.SortOptionViewModel
import flows.firstBlocking
import app.state2.BaseViewModel

class ProjectViewModel(
    val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao
) : BaseViewModel() {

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
    override val sortingHandler = SortOptionViewModel(dataStoreRepository.projectSortFlow.firstBlocking())

    val barcodeScannerVisible = mutableStateOf(false)

    /**
     * Each new sort option replaces the previous source, so only the latest ordering is observed.
     */
    val sortedProjects = sortingHandler.sortOptionLiveData.switchMap { sortOption ->
        SortOptionCoroutine(sortOption)
    }

    /** How many batches there are (the listed, not archived ones): the free limit counts these. */
    val projectsLiveData = sortedProjects.map { it.size.toLong() }

    /**
     * Looks the scanned barcode up on the io context, emitting the first batch that carries it
     * (null when none does) once per observation.
     */
    fun findProjectByBarcode(barcode: String) = liveData(io) {
        val projectsWithName = projectRepository.queryProjectsByName(barcode)
        emit(projectsWithName?.firstOrNull())
    }
}
