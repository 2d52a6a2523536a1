/*
 * Exposes a project list that reloads each time a new KindFlow is posted to queryTrigger, turning
 * each project into a row and pairing the row list with the latest settings.
 */
package app.correction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.data.dao.SyncableDao
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import kotlinx.coroutines.flow.combine

class ProjectListViewModel(dataStoreRepository: SettingsRepository, private val projectRepository: SyncableDao) :
    BaseViewModel() {
    val queryTrigger = MutableLiveData<KindFlow>()

    /**
     * switchMap drops the previous repository source when queryTrigger changes, and nothing is
     * emitted before the first trigger value.
     */
    val pagingFlow = queryTrigger.switchMap { query -> projectRepository.projectListSwitch(query) }

    val kindFlow = pagingFlow
        .map { projects ->
            projects.map { project ->
                project.toProjectRow()
            }
        }
        .asFlow()
        .combine(dataStoreRepository.settingsFlow) { rows, settings -> rows to settings }
}
