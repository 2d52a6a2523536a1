/*
 * The instance method and the companion method both delegate to the package-level
 * parseProjectState, so they parse identically.
 */
package projects

import com.jalrezo.masterapp.enums.ProjectState

/** Room converter of a project's state column (the constant's name). Written from the DAO code that calls it. */
class ProjectStateConverter {
    fun parseProjectState(value: String): ProjectState = projects.parseProjectState(value)

    companion object {
        fun toProjectState(value: String): ProjectState = parseProjectState(value)
    }
}
