/*
 * Bundles a recipe with its optional style and its projects, offering only the non-deleted
 * projects.
 */
package app.brewing.project

import com.jalrezo.masterapp.data.model.local.Style

data class RecipeWithData(
    val recipe: Recipe,
    val style: Style?,
    val projects: List<Project>
) {
    val usableProjects: List<Project>
        get() =
            projects.filter { !it.isDeleted() }
}
