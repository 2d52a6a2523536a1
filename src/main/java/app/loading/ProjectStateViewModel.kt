package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.brewing.project.ProjectWithData
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import javax.inject.Inject

internal class ProjectStateViewModel @Inject constructor(
    private val dataStoreRepository: app.settings3.SettingsRepository,
    val projectRepository: SyncableDao,
) : BaseViewModel() {

    private val projectSourceLiveData = MutableLiveData<ProjectWithData>()
    val projectLiveData: LiveData<ProjectWithData?> =
        projectSourceLiveData.map(ProjectLookupFunction(this, 1))

    /**
     * Compose state, read by SaveProjectLambda when saving; null until the user sets it.
     */
    val projectResult = mutableStateOf<Int?>(null)
    val projectName = mutableStateOf<String?>(null)
}
