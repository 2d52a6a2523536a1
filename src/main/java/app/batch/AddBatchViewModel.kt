package app.batch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.state2.BaseViewModel
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.data.repository.BatchRepository
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectRepository
import app.data.repository.UserRepository
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.ApplicationType
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

/**
 * Holds the add-batch form state. The fields are filled from the project observed for the id put
 * into nameSource.
 */
class AddBatchViewModel(
    private val projectRepository: UserRepository,
    private val batchRepository: BatchRepository,
    private val dbRepository: InstrumentRepositoryImpl,
    private val remoteRepository: ProjectRepository,
    dataStoreRepository: SettingsRepository
) : BaseViewModel() {

    private val nameValidLiveData = MutableLiveData(false)
    /**
     * This is the same instance as nameValidLiveData, so saving is allowed exactly when the last
     * validateName call passed.
     */
    val canSaveLiveData = nameValidLiveData

    val isSaving = mutableStateOf(false)
    val nameSource = MutableLiveData<UUID>()
    val projectTitle = mutableStateOf<String?>(null)
    val projectDescription = mutableStateOf<String?>(null)
    val batchLiveData = MutableLiveData<InstrumentEntity?>(null)

    val bluetoothConfig = dataStoreRepository.bluetoothConfig

    val nameState = StyleEditorStateDelegate(mutableStateOf<String?>(null), this, 0)
    val projectCode = mutableStateOf<String?>(null)
    val projectSettings = mutableStateOf<Recipe?>(null)
    val applicationTypeState = mutableStateOf<ApplicationType?>(null)

    // Loads the project of the selected batch and fills in the fields that are still empty.
    private val stateFlow = nameSource
        .switchMap { batchId ->
            liveData<ProjectWithData?> {
                // switchMap drops the source for the previous id, so only the latest batch id
                // feeds the form.
                emitSource(projectRepository.observeProjectData(batchId))
            }
        }
        .distinctUntilChanged()
        .asFlow()
        .onEach {
            // This is set to true on every emission and is never reset in this class.
            isSaving.value = true
            // The name is overwritten on each emission. The fields below keep any non-null value
            // and are only filled while still null, so edits survive reloads.
            nameState.value = it?.project?.name
            projectTitle.value = projectTitle.value ?: it?.project?.title
            projectDescription.value = projectDescription.value ?: it?.project?.description
            projectCode.value = projectCode.value ?: it?.project?.code
            projectSettings.value = projectSettings.value ?: it?.recipe
            applicationTypeState.value = applicationTypeState.value ?: it?.project?.applicationType

            // A null project, a missing association or an association without instrumentId all
            // clear batchLiveData. The database is only queried when an instrumentId exists.
            it?.findInstrumentAssociation().let { association ->
                if (association == null) batchLiveData.postValue(null)
                else if (association.instrumentId != null) {
                    val instrument = dbRepository.findInstrumentById(association.instrumentId)
                    batchLiveData.postValue(instrument)
                } else batchLiveData.postValue(null)
            }
        }

    // Hands the project's instrument to the repository when it differs from the loaded instrument.
    suspend fun syncProjectBatch(newId: UUID?) {
        // firstOrNull collects the flow again, which reruns onEach and reposts batchLiveData
        // before the comparison below.
        val project = stateFlow.firstOrNull()
        val association = project?.findInstrumentAssociation()
        // The repository is only called when the loaded instrument id and the association's
        // instrumentId differ. A null instrumentId makes no call.
        if (batchLiveData.value?.id != association?.instrumentId) {
            association?.instrumentId?.let { remoteRepository.deleteProject(it, newId) }
        }
    }

    fun validateName() {
        // A name is valid when it is non-null and shorter than 100 characters, so 99 characters
        // pass and 100 fail. postValue lets this run off the main thread.
        nameValidLiveData.postValue(nameState.value != null && nameState.value!!.length < 100)
    }
}
