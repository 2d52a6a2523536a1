package app.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.data.dao.SyncableDao
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectRepository
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.enums.ApplicationType
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the add-batch form state. The fields are filled from the project observed for the id put
 * into nameSource.
 */
class AddBatchViewModel(
    val projectRepository: SyncableDao,
    val batchRepository: RecipeDao,
    private val dbRepository: InstrumentRepositoryImpl,
    val remoteRepository: ProjectRepository,
    dataStoreRepository: SettingsRepository
) : BaseViewModel() {

    val nameValidLiveData = MutableLiveData(false)
    /**
     * This is the same instance as nameValidLiveData, so saving is allowed exactly when the last
     * validateName call passed.
     */
    val canSaveLiveData = nameValidLiveData

    /** True once the project of the given id has been loaded into the fields. */
    val isLoaded = mutableStateOf(false)
    /** True while save runs; the done button is disabled meanwhile. */
    val isSaving = mutableStateOf(false)
    @JvmField val nameSource = MutableLiveData<UUID>()
    /** The batch being edited (null when a new batch is made); SaveStyleCoroutine reads it. */
    val selectedProjectId: LiveData<UUID> get() = nameSource
    /** The style icon name. */
    @JvmField val projectTitle = mutableStateOf<String?>(null)
    /** The notes. */
    val projectDescription = mutableStateOf<String?>(null)
    /** The associated instrument. */
    @JvmField val batchLiveData = MutableLiveData<InstrumentEntity?>(null)
    val instrumentStatus: LiveData<InstrumentEntity?> get() = batchLiveData

    /** Whether a user is signed in: picking a recipe or an application type needs an account. */
    val bluetoothConfig: Flow<Boolean> = dataStoreRepository.authorizedUserUuidFlow.map { it != null }

    /**
     * The batch name; each write runs validateName (StyleEditorStateDelegate kind 0, whose recipe
     * kinds need the recipe editor, not in the build).
     */
    val nameState: MutableState<String?> = object : MutableState<String?> {
        private val state = mutableStateOf<String?>(null)
        override var value: String?
            get() = state.value
            set(value) { state.value = value; validateName() }
        override fun component1() = value
        override fun component2(): (String?) -> Unit = { value = it }
    }
    /** The barcode. */
    @JvmField val projectCode = mutableStateOf<String?>(null)
    /** The recipe. */
    @JvmField val projectSettings = mutableStateOf<Recipe?>(null)
    @JvmField val applicationTypeState = mutableStateOf<ApplicationType?>(null)

    // The form's names for the fields above.
    val batchName: MutableState<String?> get() = nameState
    val barcodeInput: MutableState<String?> get() = projectCode
    val notes: MutableState<String?> get() = projectDescription
    val selectedRecipe: MutableState<Recipe?> get() = projectSettings
    val applicationType: MutableState<ApplicationType?> get() = applicationTypeState
    val selectedStyle: Flow<String?> = snapshotFlow { projectTitle.value }
    /** Emits true once a save has stored the batch. */
    val saveFinished = MutableStateFlow(false)

    // Loads the project of the selected batch and fills in the fields that are still empty.
    val stateFlow = nameSource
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
            isLoaded.value = true
            // The name is overwritten on each emission. The fields below keep any non-null value
            // and are only filled while still null, so edits survive reloads.
            nameState.value = it?.project?.projectName
            projectTitle.value = projectTitle.value ?: it?.project?.styleIconName
            projectDescription.value = projectDescription.value ?: it?.project?.notes
            projectCode.value = projectCode.value ?: it?.project?.barcode
            projectSettings.value = projectSettings.value ?: it?.getRecipe()
            applicationTypeState.value = applicationTypeState.value ?: it?.project?.applicationType

            // A null project, a missing association or an association without instrumentId all
            // clear batchLiveData. The database is only queried when an instrumentId exists.
            it?.findInstrumentAssociation().let { association ->
                if (association == null) batchLiveData.postValue(null)
                else {
                    val instrument = dbRepository.findInstrumentById(association.instrumentId)
                    batchLiveData.postValue(instrument)
                }
            }
        }

    // Ends the project's instrument association when the chosen instrument differs from it.
    suspend fun syncProjectBatch(newId: UUID) {
        val project = stateFlow.firstOrNull()
        val association = project?.findInstrumentAssociation()
        if (association != null && batchLiveData.value?.id != association.instrumentId) {
            remoteRepository.deleteProject(association.instrumentId, newId)
        }
    }

    fun validateName() {
        // A name is valid when it is non-null and shorter than 100 characters, so 99 characters
        // pass and 100 fail.
        nameValidLiveData.value = nameState.value != null && nameState.value!!.length < 100
    }

    /** Stores the typed name; false when it breaks the length rule. */
    fun onNameChanged(name: String): Boolean {
        nameState.value = name
        return nameValidLiveData.value == true
    }

    /** Stores the typed barcode. */
    fun onBarcodeChanged(barcode: String): Boolean {
        launchJob(SetNameJob(this@AddBatchViewModel, barcode, null))
        return true
    }

    fun setProjectId(projectId: String?) {
        projectId?.let { launchJob(PostRecipeIdJob(this@AddBatchViewModel, UUID.fromString(it), null)) }
    }

    /** The barcode handed back by the scanner route. */
    fun setInitialNotes(barcode: String?) {
        if (barcode != null) launchJob(SetNameJob(this@AddBatchViewModel, barcode, null))
    }

    /** The recipe and the style icon picked in the inner routes. */
    fun setSelectedRecipeLocalId(recipe: Recipe?, iconName: String?, applicationType: ApplicationType?) {
        if (recipe != null || iconName != null) {
            launchJob(SetStyleJob(this@AddBatchViewModel, recipe ?: projectSettings.value, iconName, applicationType, null))
        }
    }

    fun setSelectedInstrument(instrument: InstrumentEntity?) {
        if (instrument != null) launchJob(PostSelectedJob(this@AddBatchViewModel, instrument, null))
    }

    fun setSelectedApp(applicationType: ApplicationType?) {
        if (applicationType != null) launchJob(SetApplicationTypeJob(this@AddBatchViewModel, applicationType, null))
    }

    // Runs one of the form's coroutine bodies (SetNameJob, SetStyleJob, ...) in the view model's scope.
    @Suppress("UNCHECKED_CAST")
    private fun launchJob(job: Any) = viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit)

    /** Saves the batch; [onSaved] runs once it is stored (not when the name is refused). */
    fun save(lifecycleOwner: LifecycleOwner, onSaved: () -> Unit) {
        isSaving.value = true
        liveData<Project?> { SaveStyleCoroutine(this@AddBatchViewModel)(this) }.observe(lifecycleOwner) { saved ->
            isSaving.value = false
            if (saved != null) {
                saveFinished.value = true
                onSaved()
            }
        }
    }
}
