/*
 * Looks up projects by name using projectId through the view model's repository, cast to
 * ProjectRepositoryImpl, and emits them.
 */
package app.di

import androidx.lifecycle.LiveDataScope
import app.data.repository.ProjectRepositoryImpl
import app.brewing.project.Project

suspend fun LiveDataScope<Project>.loadProject(viewModel:ProjectViewModel, projectId:String) {
    val projects = (viewModel.projectRepository as ProjectRepositoryImpl).queryProjectsByName(projectId)
    emit(projects)
}
