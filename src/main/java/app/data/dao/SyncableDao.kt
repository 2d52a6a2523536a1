package app.data.dao

import androidx.lifecycle.LiveData
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import java.util.UUID

/**
 * The projects as the view models read and write them (ProjectRepositoryImpl's offline-first
 * store). Written from the view models' calls; their listing calls (fetchProjects, invalidate,
 * projectListSwitch) are not written yet.
 */
interface SyncableDao {
    suspend fun get(id: UUID): Project?

    fun getLive(id: UUID): LiveData<Project?>

    suspend fun update(model: Project)

    suspend fun upsertAndSync(model: Project, syncToServer: Boolean)

    suspend fun queryProjectsByName(name: String): MutableList<Project?>?

    suspend fun findProjectIdsByName(name: String): List<UUID>?

    fun observeProjectWithData(id: UUID): LiveData<ProjectWithData?>
}
