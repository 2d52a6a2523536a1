package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import archive.ArchivedProjectsAction
import app.archive.ArchivedProjectsState
import app.archive.DeleteArchivedProjectsAction
import app.archive.RecoverArchivedProjectsAction
import app.archive.SelectableProject
import app.archive.UpdateArchivedProjectsAction
import app.archive.UpdateIsLoadingAction
import app.archive.UpdateShowErrorAction
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.LogLevel
import app.data.repository.ProjectRepositoryImpl
import kotlinx.coroutines.launch
import logging.writeLog
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import viewmodel.StateViewModel

/**
 * State holder for archived projects; each action reduces the state itself.
 */
@Keep
class ArchivedProjectsViewModel(
    @JvmField val projectRepository: SyncableDao,
    @JvmField val logRepository: LogRepository,
) : StateViewModel<ArchivedProjectsState, ArchivedProjectsAction>(
    initialState = ArchivedProjectsState(emptyList(), false, false, false),
    reducer = { state, action -> action.reduce(state) }
) {

    public fun deleteObjects() {
        viewModelScope.launch {
            sendEvent(DeleteArchivedProjectsAction)
        }
    }

    // Loading is set to false after both success and failure, so the spinner always clears.
    override suspend fun initialDataLoad() {
        super.initialDataLoad()
        sendEvent(UpdateIsLoadingAction(true))
        try {
            // The cast assumes the injected SyncableDao is ProjectRepositoryImpl; any other type
            // throws here, which the catch below logs as a load failure.
            val archivedProjects = (projectRepository as ProjectRepositoryImpl).getArchivedProjects()
            // Every loaded project starts unselected.
            val selectableProjects = archivedProjects.map { SelectableProject(it, false) }
            sendEvent(UpdateArchivedProjectsAction(selectableProjects))
        } catch (e: Exception) {
            // The error is logged and shown; the current list is left as it was.
            logRepository.writeLog("Failed to load archived projects with error $e", LogLevel.error, ModuleName)
            sendEvent(UpdateShowErrorAction(true))
        }
        sendEvent(UpdateIsLoadingAction(false))
    }

    // A null project is passed straight into the action.
    public fun recoverObjects(selectedProject: ApiProject? = null) {
        viewModelScope.launch {
            sendEvent(RecoverArchivedProjectsAction(selectedProject))
        }
    }

    fun toggleItemSelection(item: SelectableProject) {
        // Only the entry with a matching project id flips, e.g. selecting id 5 twice returns it to
        // unselected; other entries keep their flags.
        val archivedProjects = getState().value.archivedProjects.map {
            if (it.project.id == item.project.id) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it
            }
        }
        sendEvent(UpdateArchivedProjectsAction(archivedProjects))
    }

    companion object {
        private const val ModuleName = "ArchivedProjectsViewModel"
    }
}
