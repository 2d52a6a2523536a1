/*
 * Hands the DAO's last-opened-projects LiveData to emitSource, so each later change from that
 * source reaches the builder's observers.
 */
package app.chooseproject

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectWithData

suspend fun LiveDataScope<List<ProjectWithData>>.loadProjects(viewModel: ChooseProjectViewModel) {
    emitSource(viewModel.projectRepository.getLastOpenedProjects())
}
