package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.ProjectData
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The readings of the projects (table `projectData`), as the project and reading repositories call
 * it. Written from those callers; the queries are the ones in FindByDeviceAndCreatedAt,
 * ProjectDataQuery, ProjectDataByDeviceQuery and ProjectDataDaoImpl.
 */
interface ProjectDataDao : BaseDao<ProjectData> {
    suspend fun get(id: UUID): ProjectData?

    suspend fun getWithProject(id: UUID): ProjectDataWithProject?

    suspend fun getAllByProjectId(projectId: UUID): List<ProjectData>

    suspend fun getByProjectIdAndDeviceType(projectId: UUID, deviceType: Int): List<ProjectData>?

    suspend fun findByDeviceAndCreatedAt(deviceType: Int, projectId: UUID, createdAt: Long): ProjectData?

    /** Emits whenever a reading of the project changes. */
    fun observeProjectData(projectId: UUID): Flow<Unit>

    /** Removes the project's readings of one device type. */
    suspend fun clearByIdAndType(deviceType: Int, projectId: UUID)

    /** Removes the project's readings of one device type except the listed ones. */
    suspend fun deleteByProjectExcept(deviceType: Int, projectId: UUID, idsToKeep: List<UUID>)

    suspend fun deleteByProjectId(projectId: UUID)

    /** Active readings stored with device type NONE (99). */
    suspend fun getMeasuredRecordingsWithDeviceTypeNone(): List<ProjectData>
}
