/*
 * Sets the correction on the project object in place before the suspending repository update, so
 * the project that is passed to update already carries the new correction.
 */
package app.correction

import app.brewing.project.Project
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import projectcorrection.ProjectCorrectionViewModel

/**
 * Stores the new correction on the project.
 */
internal suspend fun saveCorrection(
    vm: ProjectCorrectionViewModel,
    project: Project,
    correction: ZalvezaCorrection
) {
    project.zalvezaCorrection = correction
    vm.projectRepository.update(project)
}
