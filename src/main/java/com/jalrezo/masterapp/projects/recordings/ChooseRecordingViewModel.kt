/*
 * Holds the original-gravity chooser's state. loadRecordings fills the two reading lists from the
 * batch. checkProjectData then saves the pick and signals onClose. loadRecordings must run first,
 * because recordings starts empty and measurements starts with no value.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.MutableLiveData
import app.brewing.project.ProjectData
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * The original-gravity chooser (ChooseRecordingDialogFragment), written from its callers: the
 * batch's manual [recordings] and its SmartRef [measurements]; [checkProjectData] makes the
 * chosen reading the batch's original gravity and closes the dialog.
 */
class ChooseRecordingViewModel(
    private val projectRepository: SyncableDao,
    private val recordingRepository: ProjectDataRepositoryImpl,
    val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {
    /** The batch whose original gravity is chosen. */
    val ogId = MutableLiveData<UUID?>()
    val onClose = MutableLiveData<Unit>()
    /** The batch's readings entered by hand (the "select_source" list). */
    val recordings = MutableStateFlow<List<ProjectData>>(emptyList())
    /** The batch's readings measured with a SmartRef (the "smartref_measurements" list). */
    val measurements = MutableLiveData<List<ProjectData>>()
    val instrumentType = MutableLiveData(DeviceType.SMARTREF1)

    /** Loads the batch's readings, oldest first, split into manual ones and SmartRef ones. */
    suspend fun loadRecordings(projectId: UUID) {
        // Sorting before splitting keeps both lists oldest first, and the == and != tests put
        // every reading in exactly one list. Example: readings at times 3 (SMARTREF1), 1
        // (SMARTREF1) and 2 (other) give measurements 1, 3 and recordings 2.
        val all = recordingRepository.dao.getAllByProjectId(projectId).sortedBy { it.createdAt }
        // Setting a LiveData's value needs the main thread, so this must be called from a
        // main-thread coroutine.
        measurements.value = all.filter { it.deviceType == DeviceType.SMARTREF1.type }
        recordings.value = all.filter { it.deviceType != DeviceType.SMARTREF1.type }
    }

    /** The batch's current original-gravity reading among [measurements], if any. */
    fun findOgProjectData(measurements: List<ProjectData>?, ogProjectDataId: UUID?): ProjectData? =
        measurements?.firstOrNull { it.id == ogProjectDataId }

    /** Makes [projectData] the batch's original gravity (the batch starts fermenting), then closes. */
    suspend fun checkProjectData(projectData: ProjectData) {
        // If the batch is not found, nothing is saved and onClose is not set.
        val project = projectRepository.get(projectData.projectId) ?: return
        projectRepository.updateFermentingState(project, projectData, true)
        onClose.value = Unit
    }
}
