package app.rename

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.dao.SyncableDao
import app.state2.StateViewModel
import java.util.UUID
import javax.inject.Inject

/** Renames the batch of the screen's `projectId` argument (batch detail's rename dialog). */
class RenameViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: SyncableDao
) : StateViewModel<RenameState>(
    RenameState(name = savedStateHandle.get<String>("projectName") ?: ""),
    RenameEventHandler()
) {

    /** The batch to rename: the navigation argument of the screen that owns this view model. */
    private val projectId: UUID? = savedStateHandle.get<UUID>("projectId")

    /** Starts the save (ViewModelActionLambda 0): a valid name is stored, then [RenameEffect.Saved] is sent. */
    fun save() = ViewModelActionLambda(this, 0).invoke()

    /** Stores [name] as the batch's name and syncs it; false when the batch is not stored. */
    suspend fun storeName(name: String): Boolean {
        val project = projectId?.let { repository.get(it) } ?: return false
        project.projectName = name
        repository.upsertAndSync(project, true)
        return true
    }
}
