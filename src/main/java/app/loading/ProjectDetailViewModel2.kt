package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.brewing.project.Project
import app.data.dao.SyncableDao
import app.state2.BaseViewModel
import java.util.UUID

/** The batch notes screen: the project of [projectId] and its notes being edited. */
class ProjectDetailViewModel2(
    val projectRepository: SyncableDao,
) : BaseViewModel() {

    val projectId = MutableLiveData<UUID>()

    /**
     * Every new id switches the source to that project's row; the stored notes fill the field
     * once, before the user types.
     */
    val projectName: LiveData<Project?> = projectId.switchMap { projectRepository.getLive(it) }
        .map { project -> project?.also { if (notesText.value == null) notesText.value = it.notes } }

    /**
     * Holds the notes being edited; ProjectNameSaveJob reads it when saving.
     */
    val notesText = mutableStateOf<String?>(null)

    fun save() = liveData(block = ProjectNameSaveJob(this))
}
