/*
 * Archives a project: drops its local relationships, stamps archivedAt with the current epoch
 * milliseconds, marks it archived, saves it and then syncs it.
 */
package app.data.repository

import app.brewing.project.Project
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.Date

class ArchiveRecordingAndSync(private val repository: ProjectRepositoryImpl) {

  suspend fun archive(project: Project) {
    repository.deleteLocalRelationships(project)

    project.archivedAt = Date().time
    project.syncState = SyncState.archived

    repository.projectDao.update(project)
    repository.sync(listOf(project))
  }
}
