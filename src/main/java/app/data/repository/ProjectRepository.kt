/*
 * Manages the links between instruments and a project identified by a UUID, and flags the project
 * as modified whenever those links change. findOrCreateEntry either updates an existing link for
 * the instrument or inserts a new one. deleteProject looks up the instrument by name, ends its
 * link, and marks that device type's synced measurements as deleted. It also drops gravity
 * references to that device type, steps the project state back, and saves everything.
 */
package app.data.repository

import app.animation.visible.AppSettingsHolder
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.data.db.dao.BaseDao
import app.data.repository2.BaseRepository
import androidx.room.util.performSuspending
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationEndUpdate
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDataDao
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.Date
import java.util.UUID

class ProjectRepository(
    val projectDao: RecordDao,
    val entryDao: InstrumentDaoImpl,
    val fermentationDao: ProjectEntityDaoImpl,
    val deviceDao: ProjectDataDao
) : BaseRepository<Long, InstrumentAssociation>() {

    /**
     * BaseRepository's own operations, such as insert below, go through projectDao via this cast.
     * Only the raw type is checked at runtime, not the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override val dao: BaseDao<InstrumentAssociation>
        get() = projectDao as BaseDao<InstrumentAssociation>

    suspend fun findOrCreateEntry(id: String, recordId: UUID) {
        val list = projectDao.findByUuid(recordId)
        // A null list from findByUuid is treated like an empty one, so a new link is inserted.
        val existingEntry = list?.find { it.instrumentId == id }

        if (existingEntry != null) {
            projectDao.updateNameByUuid(id, recordId)
        } else {
            val newEntry = InstrumentAssociation(
                null,
                id,
                AppSettingsHolder.now(),
                null,
                recordId
            )
            insert(newEntry)
        }

        // The project row is flagged modified after either branch. If no row exists for recordId,
        // this step is skipped silently.
        val fermentationData = fermentationDao.get(recordId)
        if (fermentationData != null) {
            fermentationData.syncState = SyncState.modified
            fermentationDao.upsert(fermentationData)
        }
    }

    suspend fun deleteMatchingEntries(recordId: UUID, timestamp: Long) {
        // Only links whose validTo equals timestamp exactly are passed on; with no links the call
        // does nothing.
        val list = projectDao.findByUuid(recordId) ?: return
        list.forEach { item ->
            if (timestamp == item.validTo) {
                projectDao.updateNameByUuid(item.instrumentId, item.projectId)
            }
        }
    }

    suspend fun deleteProject(id: String, recordId: UUID) {
        // An unknown instrument name ends the call before any write happens.
        val iDevice = entryDao.findByName(id) ?: return
        val currentTime = AppSettingsHolder.now()

        // The link end update runs through Room's performSuspending on projectDao's database,
        // before the project row is read.
        performSuspending(projectDao.database, false, true, InstrumentAssociationEndUpdate(currentTime, projectDao, recordId, id, 0))

        // If the project row is missing, the link update above stands but measurements are left
        // untouched.
        val fermentationData = fermentationDao.get(recordId) ?: return
        fermentationData.syncState = SyncState.modified

        val allData: List<ProjectData> = deviceDao.getAllByProjectId(recordId)
        // Only synced measurements of non-AP devices are marked as deleted
        var measurementsToDelete = allData
            .filter { data ->
                val match = DeviceType.entries.find { it.type == data.deviceType }
                // Rows of another device type, of an AP device, or still in created state are
                // excluded from the deleted-marking.
                data.deviceType == iDevice.type.deviceType.type &&
                    !((match != null && match.isApDevice()) || data.syncState == SyncState.created)
            }

        // A gravity reference whose row no longer exists is kept, because a null deviceType does
        // not match.
        val originalId = fermentationData.originalGravityDataId
        if (originalId != null) {
            val dataEntry = deviceDao.get(originalId)
            if (dataEntry?.deviceType == iDevice.type.deviceType.type) {
                fermentationData.originalGravityDataId = null
            }
        }

        val finalId = fermentationData.finalGravityDataId
        if (finalId != null) {
            val dataEntry = deviceDao.get(finalId)
            if (dataEntry?.deviceType == iDevice.type.deviceType.type) {
                fermentationData.finalGravityDataId = null
            }
        }

        // With both gravity references present, the state is left unchanged.
        if (fermentationData.originalGravityDataId == null) {
            fermentationData.projectState = ProjectState.planned
        } else if (fermentationData.finalGravityDataId == null) {
            fermentationData.projectState = ProjectState.fermenting
        }

        measurementsToDelete.forEach { measurement ->
            measurement.deletedAt = Date().time
            measurement.syncState = SyncState.deleted
        }

        // Deleted markers are written first, then the device type is cleared for this project, and
        // the project row is saved last.
        deviceDao.upsert(measurementsToDelete)
        deviceDao.clearByIdAndType(iDevice.type.deviceType.type, recordId)
        fermentationDao.upsert(fermentationData)
    }
}
