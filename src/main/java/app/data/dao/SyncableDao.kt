/*
 * Declares the project store's reads and writes. The suspend members give one result per call,
 * while the LiveData members return holders that the caller observes for later values. Projects
 * are keyed by UUID, and the remote side appears through the ApiProject, Measurement and Syncable
 * types.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import app.brewing.project.ProjectData
import app.sync.model.Syncable
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/**
 * The projects as the view models read and write them (ProjectRepositoryImpl's offline-first
 * store). Written from the view models' calls and the repository's members.
 */
interface SyncableDao {
    /**
     * The result is nullable, so callers must handle an id that matches no project.
     */
    suspend fun get(id: UUID): Project?

    fun getLive(id: UUID): LiveData<Project?>

    suspend fun update(model: Project)

    /**
     * Unlike update, this takes syncToServer, so each caller chooses per write whether it is meant
     * for the backend.
     */
    suspend fun upsertAndSync(model: Project, syncToServer: Boolean)

    /**
     * Both the list and its elements are nullable, so callers have to check both.
     */
    suspend fun queryProjectsByName(name: String): MutableList<Project?>?

    suspend fun findProjectIdsByName(name: String): List<UUID>?

    fun observeProjectWithData(id: UUID): LiveData<ProjectWithData?>

    fun observeProjectData(id: UUID): LiveData<ProjectWithData?>

    /** The project with its data as stored now (null: no such project). */
    suspend fun getProjectWithDataById(id: UUID): ProjectWithData?

    /** The listed (not archived) projects with their data, sorted; emits again on every change. */
    fun invalidate(sortOption: SortOption): LiveData<List<ProjectWithData>>

    /** The listed projects, most recently changed first (the choose-project list). */
    fun getLastOpenedProjects(): LiveData<List<ProjectWithData>>

    /** Pulls the projects changed on the backend since the last pull (null when signed out or on error). */
    suspend fun fetchProjects(): List<Project>?

    suspend fun getProjects(): List<Project>?

    suspend fun fetchProject(id: UUID): Project?

    suspend fun updateProjectRecipe(project: Project, recipe: ProjectData?, addToRemote: Boolean)

    /**
     * Takes the same parameters as updateProjectRecipe; addToRemote chooses whether the change is
     * meant for the backend too.
     */
    suspend fun updateFermentingState(project: Project, recipe: ProjectData?, addToRemote: Boolean)

    suspend fun deleteProjects(projects: ArrayList<ApiProject>): List<Syncable>

    suspend fun recoverProjects(projects: List<ApiProject>): List<ApiProject>

    suspend fun getArchivedProjects(): List<Syncable>

    suspend fun syncMeasurement(remote: Measurement)
}
