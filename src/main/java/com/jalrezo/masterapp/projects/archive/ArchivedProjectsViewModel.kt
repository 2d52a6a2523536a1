/*
 * Holds archived projects state, where every change goes through sendEvent and the reduce
 * function. The archived projects are loaded as soon as the view model is created. Delete and
 * recover run as actions that receive this view model. Selection toggling builds a new list and
 * sends it as one replacement event.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.archive.UpdateIsEditingAction
import app.state2.Event
import app.state2.StateViewModel
import app.archive.ArchivedProjectsState
import app.archive.DeleteArchivedProjectsAction
import app.archive.RecoverArchivedProjectsAction
import app.archive.SelectableProject
import app.archive.UpdateArchivedProjectsAction
import app.archive.UpdateIsLoadingAction
import app.archive.UpdateShowErrorAction
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.launch
import app.data.dao.LogRepository
import app.data.dao.SyncableDao

/**
 * State holder for archived projects; each archive event replaces one field of the state.
 */
@Keep
class ArchivedProjectsViewModel(
    @JvmField val projectRepository: SyncableDao,
    @JvmField val logRepository: LogRepository,
) : StateViewModel<ArchivedProjectsState>(
    initialState = ArchivedProjectsState(emptyList(), false, false, false),
    reducer = { state, event -> reduce(state, event) }
) {

    init {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch { initialDataLoad() }
    }

    public fun deleteObjects() {
        viewModelScope.launch {
            DeleteArchivedProjectsAction(this@ArchivedProjectsViewModel)()
        }
    }

    suspend fun initialDataLoad() {
        sendEvent(UpdateIsLoadingAction(true))
        try {
            val archivedProjects = projectRepository.getArchivedProjects()
            // Each project starts unselected; an item that is not an ApiProject makes the cast
            // fail, and the catch below turns that into the error flag.
            val selectableProjects = ArrayList(archivedProjects.map { SelectableProject(it as ApiProject, false) })
            sendEvent(UpdateArchivedProjectsAction(selectableProjects))
        } catch (e: Exception) {
            logRepository.log("Failed to load archived projects with error $e", LogLevel.error, ModuleName)
            sendEvent(UpdateShowErrorAction(true))
        }
        // Runs after both success and a caught failure, so loading always ends false.
        sendEvent(UpdateIsLoadingAction(false))
    }

    public fun recoverObjects(selectedProject: ApiProject? = null) {
        viewModelScope.launch {
            RecoverArchivedProjectsAction(selectedProject, this@ArchivedProjectsViewModel)()
        }
    }

    fun toggleItemSelection(item: SelectableProject) {
        val archivedProjects = ArrayList(state.value.archivedProjects.map {
            // Matches by project id, so every entry sharing that id flips; a missing id leaves the
            // list as it was but still sends it.
            if (it.project.id == item.project.id) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it
            }
        })
        sendEvent(UpdateArchivedProjectsAction(archivedProjects))
    }

    companion object {
        private const val ModuleName = "ArchivedProjectsViewModel"

        /** Each archive event replaces its one field of the state. */
        @Suppress("UNCHECKED_CAST")
        fun reduce(state: ArchivedProjectsState, event: Event): ArchivedProjectsState = when (event) {
            is UpdateArchivedProjectsAction -> state.copy(archivedProjects = event.projects as List<SelectableProject>)
            is UpdateIsLoadingAction -> state.copy(isLoading = event.isLoading)
            is UpdateShowErrorAction -> state.copy(hasError = event.showError)
            is UpdateIsEditingAction -> state.copy(isEditing = event.isEditing)
            else -> state
        }
    }
}
