/*
 * Chains LiveData from a project id to that project and then to its recordings. It also exposes
 * mutable loading and instrument holders that this package's top-level suspend functions write to.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.brewing.project.InstrumentEntity
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.data.dao.SyncableDao
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class RecordingsViewModel2 @Inject constructor(
    private val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao,
    val recordingRepository: ProjectDataRepositoryImpl,
    val recordingDataRepository : InstrumentRepositoryImpl
) : BaseViewModel() {

    val projectIdLiveData = MutableLiveData<UUID?>()
    /**
     * Each new id switches the observed source to the repository's LiveData for that project; a
     * null id detaches the source, so no further repository values arrive.
     */
    val projectLiveData: LiveData<ProjectWithData?> = projectIdLiveData.switchMap {
        if (it == null) {
            null
        } else {
            projectRepository.observeProjectWithData(it)
        }
    }
    /**
     * A null project emits null once. Otherwise this mirrors the repository's recordings LiveData
     * through emitSource until the next project replaces it.
     */
    val recordingsLiveData = projectLiveData.switchMap {
        if (it == null) {
            liveData {
                emit(null)
            }
        } else {
            liveData {
                emitSource(recordingRepository.observeProjectsWithDatas(it.project.projectId))
            }
        }
    }

    val isLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Starts as an empty list and is later replaced by loadRecordingsCoroutine with the matched
     * instruments.
     */
    val recordingsFlow : MutableStateFlow<List<InstrumentEntity>?> = MutableStateFlow(emptyList<InstrumentEntity>())
}
