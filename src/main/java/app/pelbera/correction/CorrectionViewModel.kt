/*
 * Turns a project id into a live project, and from it a flow of that project's zalraNexFactor,
 * which is combined with the stored setting. textState is filled once from that combined value.
 * Later changes to the project or the setting do not rewrite the text. Reset reads both sources
 * again, and save writes the parsed text back onto the project.
 */
package app.pelbera.correction

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.ui.devices.OperationResult
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import formatting.toDisplayString
import com.jalrezo.masterapp.extensions.parseDouble
import java.util.UUID
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CorrectionViewModel(
    val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao,
) : BaseViewModel() {

    val projectId = MutableLiveData<UUID>()
    /**
     * switchMap drops the DAO LiveData for the old id whenever a new id arrives.
     */
    val projectLive = projectId.switchMap { uuid -> projectRepository.getLive(uuid) }
    /**
     * A project that is absent or has no factor maps to null, which lets the stored value take
     * over.
     */
    val projectState = projectLive.map { project -> project?.zalraNexFactor }.asFlow()

    // The project's own value wins; the stored value is the fallback.
    val pipeline = projectState.combine(dataStoreRepository.zalraNexFactor) { correction, stored ->
        correction ?: stored
    }
    val textState = mutableStateOf("")

    init {
        viewModelScope.launch {
            // combine waits for both flows, so this suspends until projectId is set and the
            // project has loaded. A null result leaves the field empty.
            textState.value = pipeline.first()?.let { item -> item.toDisplayString() } ?: ""
        }
    }

    fun resetCorrection() {
        viewModelScope.launch {
            // The project's factor is read fresh, then the stored one; if both are null the field
            // becomes "".
            textState.value = projectState.first()?.let { item -> item.toDisplayString() }
                ?: dataStoreRepository.zalraNexFactor.first()?.let { item -> item.toDisplayString() }
                ?: ""
        }
    }

    /**
     * The block runs when the screen starts observing and emits exactly one result.
     */
    fun save() = liveData<OperationResult> {
        val project = projectLive.value
        if (project == null) {
            emit(OperationResult.error<Unit>(IllegalArgumentException("Project not found")))
            return@liveData
        }
        // Any number that parses is stored here, with no range check. Text that fails to parse
        // stores null, which clears the project's factor.
        project.zalraNexFactor = textState.value.parseDouble()
        projectRepository.update(project)
        emit(OperationResult.success(Unit))
    }
}
