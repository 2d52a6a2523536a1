package app.correction

import app.brewing.project.Project
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection

/**
 * Saves a copy of the project with the new correction.
 */
internal suspend fun saveCorrection(
    vm: ProjectListViewModel,
    project: Project,
    correction: ZalvezaCorrection
) {
    // copy leaves the passed project itself unchanged.
    val updated = project.copy(zalvezaCorrection = correction)
    vm.projectRepository.update(updated)
}
