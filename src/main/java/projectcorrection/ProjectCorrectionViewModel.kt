/*
 * Chains the selected project id to its project, and the project to the correction formula to use.
 * Setting projectId switches results over to the lookup for that id. currentFormula combines each
 * project with the formula stored in settings, so it updates when either one changes.
 */
package projectcorrection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import app.brewing.project.Project
import app.correction.CorrectionActions
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The batch's alcohol correction: the batch of projectId, and its stored formula, the
 * settings' formula while the batch has none. Written from its callers (renderCorrectionScreen,
 * CorrectionActions, saveCorrection).
 */
class ProjectCorrectionViewModel(
    dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao,
) : BaseViewModel() {
    /**
     * Nothing downstream emits until this is set, because switchMap does not run while its source
     * holds no value.
     */
    val projectId = MutableLiveData<UUID?>()

    /** The batch of projectId; CorrectionActions kind 1 looks it up. */
    @Suppress("UNCHECKED_CAST")
    val results: LiveData<Project?> = projectId.switchMap { id ->
        if (id == null) MutableLiveData(null) else CorrectionActions(this, 1).invoke(id) as LiveData<Project?>
    }

    /** Null until the batch is loaded. */
    val currentFormula: Flow<ZalvezaCorrection?> =
        results.asFlow().combine(dataStoreRepository.correctionFlow) { project, stored ->
            project?.let { it.zalvezaCorrection ?: stored }
        }
}
