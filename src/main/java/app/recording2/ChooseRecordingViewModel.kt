/*
 * Derives three LiveData chains from projectIdLiveData. Setting an ID loads that project's data,
 * and that data feeds two further chains: one finds the colour of the instrument bound when final
 * gravity was recorded, and the other keeps a live list of the batch's readings. Each switchMap
 * drops its previous inner source when its input changes, so only the latest project is observed.
 * Both inner blocks run on io.
 */
package app.recording2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import app.common2.TiltColorParser
import app.data.dao.SyncableDao
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.TiltColor
import java.util.UUID
import kotlinx.coroutines.flow.map

class ChooseRecordingViewModel(
    val dataStoreRepository: SettingsRepository,
    val projectRepository: SyncableDao,
    val recordingRepository: ProjectDataRepositoryImpl,
    val tiltColorRepository: InstrumentRepositoryImpl
) : BaseViewModel() {

    /**
     * Nothing downstream emits until a caller sets a project ID here.
     */
    val projectIdLiveData: MutableLiveData<UUID> = MutableLiveData()

    /**
     * This cast throws ClassCastException if the injected SyncableDao is not a
     * ProjectRepositoryImpl.
     */
    val projectLiveData = projectIdLiveData.switchMap { projectId ->
        (projectRepository as ProjectRepositoryImpl).observeProjectData(projectId)
    }
    val projectDetailsLiveData = projectLiveData.switchMap { projectData ->
        liveData<TiltColor?>(io) {
            val instruments = projectData?.instrumentAssociations
            val gravityEntryTime = projectData?.getFinalGravity()?.createdAt

            // With no project data or no matching binding, the block returns without emitting, so
            // observers keep whatever value an earlier project produced.
            val finalTiltBind = instruments?.findLatestMatch(gravityEntryTime) ?: return@liveData

            val instrumentId = finalTiltBind.instrumentId
            // Emits null when the instrument is not found or its name names no colour.
            emit(TiltColorParser.parseTiltColor(tiltColorRepository.findInstrumentById(instrumentId)?.name))
        }
    }
    val tiltColorLiveData = projectLiveData.switchMap { projectData ->
        liveData(io) {
            // When projectData is null no source is attached, so this stays empty; otherwise the
            // batch's readings (oldest first, deleted ones left out), read again on each change.
            projectData?.let {
                // The value carried by each change notification is ignored, and each one triggers
                // a full reread of the project's rows from the dao.
                emitSource(recordingRepository.observeProjectDataChanges(it.project).map { _ ->
                    recordingRepository.dao.getAllByProjectId(it.project.id).filter { data -> !data.isDeleted() }.sortedBy { data -> data.createdAt }
                }.asLiveData())
            }
        }
    }
}
