/*
 * Makes the given LiveData scope follow the DAO's projects LiveData, so its observers receive each
 * new project list.
 */
package app.data.repository

import androidx.lifecycle.LiveDataScope
import app.brewing.project.Project

class ProjectChangeObserver(private val repository: ProjectRepositoryImpl) {

  suspend fun observe(owner: LiveDataScope<List<Project>>) {
    val liveData = repository.projectDao.getProjectsLiveData()
    owner.emitSource(liveData)
  }
}
