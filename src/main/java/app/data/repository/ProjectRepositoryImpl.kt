/*
 * Keeps projects in a local database in step with a remote API by overriding the hooks of a
 * generic offline-first base class: dao, fromApiModel, toApiModel and makeSyncRequest. Downloads
 * go from remote to local. A server project is mapped onto the existing local Project or a new one
 * and stored, and then its embedded measurements, ABV recordings and instrument associations are
 * merged into their own DAOs. Uploads go the other way, with instrument associations read from the
 * database when the project is converted. Local gravity changes rewrite the project state and
 * adjust association time ranges before the project is saved and synced. Apart from
 * makeSyncRequest, the methods that call the remote source check isLoggedIn first.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.repository2.OfflineFirstRepository
import com.jalrezo.masterapp.data.db.dao.BaseDao
import com.jalrezo.masterapp.data.db.dao.ProjectDataDao
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl
import com.jalrezo.masterapp.data.db.dao.deleteByProjectId
import com.jalrezo.masterapp.data.db.dao.findAllByUuidAndName
import com.jalrezo.masterapp.data.db.dao.findByUuidAndName
import com.jalrezo.masterapp.data.db.dao.get
import com.jalrezo.masterapp.data.db.dao.updateValidFrom
import com.jalrezo.masterapp.data.db.dao.updateValidTo
import com.jalrezo.masterapp.enums.SortOption
import app.brewing.project.ProjectWithData.Companion.findLatestMatch
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecordDao
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.extensions.fromProjectStyle
import com.jalrezo.masterapp.extensions.toProjectStyle
import app.data.dao.LogRepository
import app.brewing.project.InstrumentAssociation
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.flow.first
import app.api.ApiService
import app.settings3.SettingsRepository
import app.data.dao.SyncableDao
import app.sync.model.Syncable
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Offline-first repository for projects and their measurements, ABV recordings and
 * instrument associations, kept in sync between the local database and the remote source.
 */
class ProjectRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    internal val projectDao: ProjectEntityDaoImpl,
    private val measurementDao: ProjectDataDao,
    private val abvRecordingDao: ProjectDao,
    private val instrumentAssociationDao: RecordDao,
    private val instrumentDao: InstrumentDaoImpl,
    private val remoteSource: ApiService
) : OfflineFirstRepository<UUID, Project, ApiProject>(logRepository, dataStoreRepository),
    SyncableDao {

    /**
     * Gives the base class the project DAO as its generic BaseDao, so both work on the same
     * project rows.
     */
    override val dao: BaseDao<Project>
        get() = projectDao

    /**
     * Removes the project row and then its measurements and ABV recordings. Used when the server
     * reports a project deleted and for offline deletes.
     */
    private suspend fun deleteLocalProject(project: Project) {
        projectDao.delete(project)
        deleteLocalRelationships(project)
    }

    override suspend fun deleteRelationships(model: Project) {
        deleteLocalRelationships(model)
    }

    /**
     * Clears each project's dependent rows one at a time; an empty list does nothing.
     */
    override suspend fun deleteRelationships(models: List<Project>) {
        val entities = models
        entities.forEach { deleteRelationships(it) }
    }

    /**
     * Deletes by project id only, so it still works when the project row is already gone.
     * Instrument associations are not touched here.
     */
    internal suspend fun deleteLocalRelationships(project: Project) {
        measurementDao.deleteByProjectId(project.id)
        abvRecordingDao.deleteByProjectId(project.id)
    }

    override suspend fun deleteOffline(model: Project) {
        deleteLocalProject(model)
    }

    override suspend fun fromApiModel(
        apiModel: ApiProject,
        dbModel: Project?
    ): Project {
        return mapApiProject(apiModel, dbModel)
    }

    /**
     * Builds the local Project from a server copy and marks it synced. When dbModel is given, that
     * object is reused, so fields not assigned here keep their local values.
     */
    private suspend fun mapApiProject(remoteProject: ApiProject, project: Project?): Project {
        // The original gravity is only referenced if the measurement exists locally
        val originalGravity: UUID? = remoteProject
            .originalGravityId
            ?.takeIf {
                // This lookup only sees measurements stored before this mapping runs. In
                // fetchProject, the embedded measurements are merged afterwards.
                measurementDao.get(it) != null
            }

        // State follows the gravity ids. Without a usable original gravity the project is planned,
        // even if the server sent a final gravity id. Original plus final gives completed, and
        // original alone gives fermenting. Example: originalGravityId is set but absent locally
        // and finalGravityId is set, so the result is planned.
        val state = when {
            originalGravity == null -> ProjectState.planned
            remoteProject.finalGravityId != null -> ProjectState.completed
            else -> ProjectState.fermenting
        }

        val result = (project ?: Project(remoteProject.id)).apply {
            createdAt = remoteProject.createdAt
            updatedAt = remoteProject.updatedAt
            archivedAt = remoteProject.archivedAt
            projectName = remoteProject.name
            // Descriptions longer than 1000 characters keep only the first 1000; null stays null.
            notes = remoteProject.description?.take(1000)
            barcode = remoteProject.barcode
            styleIconName = remoteProject.styleIcon?.toProjectStyle()
            zalvezaCorrection = remoteProject.zalvezaCorrection
            zalraNexFactor = remoteProject.zalraNexFactor
            originalGravityDataId = originalGravity
            finalGravityDataId = remoteProject.finalGravityId
            recipeId = remoteProject.recipeId
            applicationType = remoteProject.applicationType
            projectState = state
            syncState = SyncState.synced
        }

        return result
    }

    override suspend fun toApiModel(model: Project): ApiProject {
        return toApiProject(model)
    }

    /**
     * Returns the remote Result unchanged and leaves failure handling to the caller.
     */
    override suspend fun makeSyncRequest(models: List<ApiProject>): Result<List<ApiProject>> {
        return remoteSource.syncProjects(models)
    }

    /**
     * Maps the persisted fields back and sends notes as an empty string when null. The
     * last-measurement and ABV fields are always null. Instrument associations come from the
     * association table at call time, or are null when the DAO returns none.
     */
    private suspend fun toApiProject(project: Project): ApiProject {
        return project.run {
            ApiProject(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                archivedAt = archivedAt,
                deletedAt = deletedAt,
                syncState = syncState,
                name = projectName,
                description = notes.orEmpty(),
                originalGravityId = originalGravityDataId,
                finalGravityId = finalGravityDataId,
                zalraNexFactor = zalraNexFactor,
                zalvezaCorrection = zalvezaCorrection,
                projectState = projectState,
                styleIcon = styleIconName?.fromProjectStyle(),
                barcode = barcode,
                recipeId = recipeId,
                applicationType = applicationType,
                lastMeasurement = null,
                lastMeasurements = null,
                lastAbvRecordings = null,
                instrumentAssociations = instrumentAssociationDao
                    .findByUuid(id)
                    ?.map {
                        InstrumentAssociationApiModel(
                            it.instrumentId,
                            it.validFrom,
                            it.validTo
                        )
                    }
            )
        }
    }

    override suspend fun get(id: UUID): Project? {
        return projectDao.get(id)
    }

    override suspend fun fetchProject(id: UUID): Project? {
        if (!isLoggedIn()) return null

        // A thrown exception and a failure Result are both logged and turned into null, so callers
        // see a network error the same way as a missing project.
        val response = try {
            remoteSource.getProject(id.toString())
        } catch (error: Exception) {
            logRepository.log(
                "getProject failed with error: $error",
                LogLevel.error,
                "ProjectRepositoryImpl",
                null
            )

            return null
        }

        val remoteProject = response
            .onFailure {
                logRepository.log(
                    "Error loading project: $it",
                    LogLevel.error,
                    "ProjectRepositoryImpl",
                    null
                )
            }
            .getOrNull()
            ?: return null

        val localProject = projectDao.get(remoteProject.id)

        // A server-side deletion removes the local copy with its measurements and ABV recordings,
        // and the method reports null as if the project were missing.
        if (remoteProject.isDeleted) {
            if (localProject != null) {
                deleteLocalProject(localProject)
            }

            return null
        }

        // The project is saved before its measurements and associations are merged.
        // recordingsLastSyncedAt is stamped with the current wall-clock time in milliseconds.
        return mapApiProject(remoteProject, localProject).apply {
            recordingsLastSyncedAt = Calendar.getInstance().timeInMillis
            syncState = SyncState.synced
        }.also {
            projectDao.upsert(it)
            syncProjectMeasurements(remoteProject)

            // Associations are merged only when the server sends a list; a null list leaves the
            // local rows unchanged.
            remoteProject.instrumentAssociations?.let { associations ->
                syncInstrumentAssociations(associations, remoteProject.id)
            }
        }
    }

    override suspend fun queryProjectsByName(name: String): MutableList<Project?>? {
        return projectDao.getByName(name)
    }

    override suspend fun getProjects(): List<Project>? {
        if (!isLoggedIn()) {
            return null
        }

        return try {
            // Asks only for changes since the stored sync time, using 0 when none is stored.
            // getOrThrow sends a failed Result into the catch below.
            val syncedAt = dataStoreRepository.projectsSyncedAtFlow.first() ?: 0L
            val remoteProjects = remoteSource.getProjects(syncedAt).getOrThrow()
            val localProjects = projectDao.getAll()
            val result = handleResponse(localProjects, remoteProjects)

            // Embedded measurements are merged only for projects that handleResponse returned and
            // that also appear in this batch.
            result.forEach {
                val remoteProject = remoteProjects.find { project -> project.id == it.id }
                if (remoteProject != null) {
                    syncProjectMeasurements(remoteProject)
                }
            }

            // Associations of projects in this batch are rebuilt from it; those of other local
            // projects are kept.
            insertInstrumentAssociations(remoteProjects)

            // The sync time is saved only after every step succeeds. A failure anywhere keeps the
            // old time, so the next call asks for the same changes again.
            val currentTime = Date().time
            dataStoreRepository.setProjectsSyncedAt(currentTime)

            result
        } catch (error: Exception) {
            logRepository.log(
                "getProjects failed with error: $error",
                LogLevel.error,
                ProjectRepositoryImpl::class.java.simpleName,
                null
            )
            // Any failure, local or remote, is logged and reported as null.
            null
        }
    }

    /**
     * Merges the latest, original and final gravity measurements and the ABV recordings embedded
     * in a server project. Absent parts are skipped, and each item is upserted or deleted
     * according to its own isDeleted flag.
     */
    private suspend fun syncProjectMeasurements(remoteProject: ApiProject) {
        remoteProject.lastMeasurement?.let { syncMeasurement(it) }
        remoteProject.originalGravity?.let { syncMeasurement(it) }
        remoteProject.finalGravity?.let { syncMeasurement(it) }

        remoteProject.lastAbvRecordings?.let {
            upsertAbvRecordings(it)
        }
    }

    /**
     * Rebuilds the whole association table. Rows of local projects outside the batch are read
     * first, the table is emptied, and those rows plus the batch's server associations are
     * inserted. Example: with local projects A and B and a batch holding B with two associations,
     * A keeps its rows and B ends up with exactly those two.
     */
    private suspend fun insertInstrumentAssociations(remoteProjects: List<ApiProject>) {
        val batchIds = remoteProjects.map { it.id }.toSet()
        val retained = projectDao.getAll()
            .filter { it.id !in batchIds }
            .mapNotNull { instrumentAssociationDao.findByUuid(it.id) }
            .flatten()
        // This must run after the retained rows are read, or those rows would be lost.
        instrumentAssociationDao.deleteAll()
        val instruments = remoteProjects.map { remoteProject ->
            remoteProject.instrumentAssociations?.map { api ->
                InstrumentAssociation(
                    id = null,
                    instrumentId = api.instrumentId,
                    validFrom = api.from,
                    validTo = api.to,
                    projectId = remoteProject.id
                )
            }
        }.filterNotNull().flatten()

        instrumentAssociationDao.insert(retained + instruments)
    }

    override suspend fun updateProjectRecipe(
        project: Project,
        recipe: ProjectData?,
        addToRemote: Boolean
    ) {
        // Nothing changes when the id is the same, including when both are null.
        if (project.finalGravityDataId == recipe?.id) {
            return
        }

        // Setting a final gravity trims the project's associations to end at that measurement's
        // time. Clearing it passes the old final gravity's measurement time to
        // removeInstrumentAssociation.
        if (recipe != null) {
            trimInstrumentAssociations(project.id, recipe.createdAt)
        } else {
            val finalGravityId = project.finalGravityDataId
            if (finalGravityId != null) {
                val measurement = measurementDao.getWithProject(finalGravityId)

                if (measurement != null) {
                    removeInstrumentAssociation(project.id, measurement.projectData.createdAt)
                }
            }
        }

        project.finalGravityDataId = recipe?.id
        // With the final gravity cleared, the state falls back as derived from the gravity ids.
        project.projectState = when {
            recipe != null -> ProjectState.completed
            project.originalGravityDataId != null -> ProjectState.fermenting
            else -> ProjectState.planned
        }

        // Only remote-bound updates are flagged modified; otherwise syncState keeps its current
        // value.
        if (addToRemote) {
            project.syncState = SyncState.modified
        }

        updateAndSync(
            project,
            addToRemote
        )
    }

    override suspend fun updateFermentingState(
        project: Project,
        recipe: ProjectData?,
        addToRemote: Boolean
    ) {
        // Returns early when the original gravity id is unchanged, including when both are null.
        if (project.originalGravityDataId == recipe?.id) {
            return
        }

        project.run {
            originalGravityDataId = recipe?.id
            // The state depends only on the new original gravity, not on the final gravity id.
            projectState = if (recipe != null) ProjectState.fermenting else ProjectState.planned
        }

        if (addToRemote) {
            project.syncState = SyncState.modified
        }

        updateAndSync(
            project,
            addToRemote
        )
    }

    /**
     * Acts only on associations whose validTo equals the measurement time exactly; all others are
     * skipped.
     */
    private suspend fun removeInstrumentAssociation(projectId: UUID, measuredAt: Long) {
        instrumentAssociationDao.findByUuid(projectId)?.forEach { association ->
            if (association.validTo != measuredAt) {
                return@forEach
            }

            instrumentAssociationDao.updateNameByUuid(association.instrumentId, association.projectId)
        }
    }

    /**
     * For each association of the project, rows for the same project and instrument that start
     * after createdAt get validFrom moved to createdAt - 1, and then the pair's validTo is set to
     * createdAt. Example: with createdAt 5000, a row starting at 6000 ends up spanning 4999 to
     * 5000, so its start stays before its end.
     */
    private suspend fun trimInstrumentAssociations(projectId: UUID, createdAt: Long) {
        val instrumentAssociation = instrumentAssociationDao.findByUuid(projectId)

        if (instrumentAssociation != null) {
            instrumentAssociation.forEach { association ->
                instrumentAssociationDao
                    .findAllByUuidAndName(association.projectId, association.instrumentId)
                    .forEach {
                        if (it.validFrom > createdAt) {
                            instrumentAssociationDao.updateValidFrom(
                                createdAt - 1,
                                association.projectId,
                                association.instrumentId
                            )
                        }
                    }

                instrumentAssociationDao.updateValidTo(
                    createdAt,
                    association.projectId,
                    association.instrumentId
                )
            }
        }
    }

    /**
     * A recording deleted on the server removes the local row if there is one. Any other recording
     * is merged onto the existing local row, if any, and upserted.
     */
    private suspend fun upsertAbvRecordings(recordings: List<ApiAbvRecording>) {
        recordings.forEach { recording ->
            val local = abvRecordingDao.get(recording.id)

            if (recording.isDeleted) {
                if (local != null) {
                    abvRecordingDao.delete(local)
                }
            } else {
                val recording = recording.toAbvRecording(local)
                abvRecordingDao.upsert(recording)
            }
        }
    }

    /**
     * Stamps each project with the current time as deletedAt and sets the deleted state before
     * sending. Local rows are not changed here. A signed-out user or a failed Result throws.
     */
    override suspend fun deleteProjects(projects: ArrayList<ApiProject>): List<Syncable> {
        if (!isLoggedIn()) {
            throw Exception("User not logged in")
        }

        for (project in projects) {
            project.deletedAt = Date().time
            project.syncState = SyncState.deleted
        }

        return remoteSource.syncProjects(projects).getOrThrow()
    }

    override suspend fun recoverProjects(projects: List<ApiProject>): List<ApiProject> {
        if (!isLoggedIn()) {
            throw Exception("User not logged in")
        }

        // Clears the deletion and archive markers so the server restores the projects.
        projects.forEach {
            it.deletedAt = null
            it.archivedAt = null
            it.syncState = SyncState.recovered
        }

        val recovered = remoteSource.syncProjects(projects)
            .onFailure {
                logRepository.log(
                    "Error recovering projects: $it",
                    LogLevel.error,
                    "ProjectRepositoryImpl",
                    null
                )
            }
            .getOrNull() ?: throw Exception("Error recovering projects")

        // Server answers are mapped without a local model, so they become new synced Project
        // objects that are inserted.
        projectDao.insert(recovered.map { mapApiProject(it as ApiProject, null) })

        // Returns the input list, which now carries the cleared markers, rather than the server's
        // answer.
        return projects
    }

    override suspend fun getArchivedProjects(): List<Syncable> {
        // Signed out, the archived batches are the database's (archiving marks them there).
        if (!isLoggedIn()) return projectDao.getAll().filter { it.archivedAt != null }.sortedByDescending { it.archivedAt }.map { toApiProject(it) }

        // When signed in, fetches every project from time 0 and keeps the archived ones, most
        // recently archived first.
        val remote = remoteSource.getProjects(0L).getOrThrow()

        return remote
            .filter { it.archivedAt != null }
            .sortedByDescending { it.archivedAt }
            .onEach {
                // styleIcon is rewritten in place through toProjectStyle on each returned item.
                it.styleIcon = it.styleIcon?.toProjectStyle()
            }
    }

    /**
     * A measurement deleted on the server removes the local row. Any other is merged onto the
     * local row by toProjectData and upserted.
     */
    override suspend fun syncMeasurement(remote: Measurement) {
        val localMeasurement = measurementDao.get(remote.id)

        if (remote.isDeleted) {
            if (localMeasurement != null) {
                measurementDao.delete(localMeasurement)
            }
        } else {
            measurementDao.upsert(remote.toProjectData(localMeasurement))
        }
    }

    override fun observeProjectData(id: UUID): LiveData<ProjectWithData?> {
        return projectDao.observeWithData(id)
    }

    override fun observeProjectWithData(id: UUID): LiveData<ProjectWithData?> = observeProjectData(id)

    override suspend fun getProjectWithDataById(id: UUID): ProjectWithData? = projectDao.getWithData(id)

    /**
     * Live list of all projects with their data in the requested order. getLastOpenedProjects
     * calls this with updatedAtDesc.
     */
    override fun invalidate(sortOption: SortOption): LiveData<List<ProjectWithData>> = projectDao.observeAllWithData(sortOption)

    override fun getLastOpenedProjects(): LiveData<List<ProjectWithData>> = invalidate(SortOption.updatedAtDesc)

    override suspend fun fetchProjects(): List<Project>? = getProjects()

    override fun getLive(id: UUID): LiveData<Project?> {
        return projectDao.getLive(id)
    }

    /**
     * Matches projects whose latest association, as chosen by findLatestMatch(null), has an
     * instrumentId equal to name. Returns null when the DAO returns null.
     */
    override suspend fun findProjectIdsByName(name: String): List<UUID>? {
        val filtered = projectDao
            .getAllWithInstrumentAssociations()
            ?.filter {
                it.instrumentAssociations
                    ?.findLatestMatch(null)
                    ?.instrumentId == name
            }

        return filtered?.map { it.project.id }
    }

    /**
     * Compares the instrument of the local final gravity with the server association that ends at
     * that measurement. If they differ, it clears measurements for that instrument's device type.
     * It then updates or adds one row for each server association.
     */
    private suspend fun syncInstrumentAssociations(
        apiInstrumentAssociations: List<InstrumentAssociationApiModel>,
        projectId: UUID
    ) {
        val projectWithData = projectDao.getWithData(projectId)

        val finalGravity = projectWithData?.findInstrumentAssociation()

        val finalInstrument = finalGravity?.instrumentId?.let {
            instrumentDao.findByName(it)
        }

        val finalGravityMeasuredAt = projectWithData?.getFinalGravity()?.createdAt

        // Picks the server association whose to equals the final gravity time, and the latest from
        // wins. Example: with (from 100, to 900) and (from 400, to 900) and a final gravity at
        // 900, the second one is picked. With no local final gravity the time is null, so only
        // associations with a null to qualify.
        val apiFinalInstrumentAssociation = apiInstrumentAssociations
            .filter { it.to == finalGravityMeasuredAt }
            .maxByOrNull { it.from }

        // The instrument of the final gravity changed remotely
        if (finalInstrument != null && finalInstrument.id != apiFinalInstrumentAssociation?.instrumentId) {
            // Runs only when a local final instrument exists and its id differs from the chosen
            // server association, or when no server association matched.
            val scopeType = finalInstrument.type.deviceType.type
            measurementDao.clearByIdAndType(scopeType, projectId)
        }

        // An existing row for the same project and instrument takes the server range; otherwise a
        // new row with a null id is created. Local rows missing from the server list stay as they
        // are.
        val instrumentAssociations = apiInstrumentAssociations.map {
            instrumentAssociationDao.findByUuidAndName(projectId, it.instrumentId)
                ?.apply {
                    validFrom = it.from
                    validTo = it.to
                }
                ?: InstrumentAssociation(
                    id = null,
                    instrumentId = it.instrumentId,
                    validFrom = it.from,
                    validTo = it.to,
                    projectId = projectId
                )
        }

        instrumentAssociationDao.upsert(instrumentAssociations)
    }
}
