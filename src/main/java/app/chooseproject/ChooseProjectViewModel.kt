/*
 * A Hilt view model that exposes the last-opened projects as LiveData. The loading block runs with
 * the base class's io context once the LiveData gains an active observer.
 */
package app.chooseproject

import androidx.lifecycle.liveData
import app.brewing.project.ProjectWithData
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseProjectViewModel @Inject constructor(
    dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao
) : BaseViewModel() {

    val projects = liveData<List<ProjectWithData>>(io) {
        loadProjects(this@ChooseProjectViewModel)
    }
}
