package app.data.dao

import androidx.lifecycle.LiveData
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/**
 * The projects as the view models read and write them (ProjectRepositoryImpl's offline-first
 * store). Written from the view models' calls.
 */
interface SyncableDao {
    suspend fun get(id: UUID): Project?

    fun getLive(id: UUID): LiveData<Project?>

    suspend fun update(model: Project)

    suspend fun upsertAndSync(model: Project, syncToServer: Boolean)

    suspend fun queryProjectsByName(name: String): MutableList<Project?>?

    suspend fun findProjectIdsByName(name: String): List<UUID>?

    fun observeProjectWithData(id: UUID): LiveData<ProjectWithData?>

    /** Pulls the projects from the backend into the database (the batch list's refresh). */
    suspend fun fetchProjects(): List<Project>?

    /** The listed (not archived) projects with their readings, sorted by [sortOption]; re-emits on change. */
    fun invalidate(sortOption: SortOption): LiveData<List<ProjectWithData>>
}
