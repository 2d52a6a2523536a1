package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.brewing.project.ProjectWithData
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import java.util.UUID
import javax.inject.Inject

/** The batch-completed sheet: the project of [projectId], its rating and closing notes. */
class ProjectStateViewModel @Inject constructor(
    val repository: SettingsRepository,
    val projectRepository: SyncableDao,
) : BaseViewModel() {

    val projectId = MutableLiveData<UUID>()

    /** The project with its readings; the stored notes and rating fill the fields once. */
    val dataState: LiveData<ProjectWithData?> = projectId.switchMap { projectRepository.observeProjectData(it) }.map { data ->
        data?.also {
            if (projectName.value == null) projectName.value = it.project.notes ?: ""
            if (projectResult.value == null) projectResult.value = it.project.rating
        }
    }

    /**
     * Compose state, read by SaveProjectLambda when saving; null until the user sets it.
     */
    val projectResult = mutableStateOf<Int?>(null)

    /** The notes being edited (SaveProjectLambda stores them as the project's notes). */
    val projectName = mutableStateOf<String?>(null)

    /** Sets the batch to completed with the rating and notes. */
    fun save() = liveData(block = SaveProjectLambda(this)::invoke)
}
