package projects

import com.jalrezo.masterapp.enums.ProjectState

/**
 * A project's state column holds the constant's name (see ProjectInsertionAdapter); an unknown
 * name fails like Room's generated enum readers do. Written from the DAO code that calls it.
 */
fun parseProjectState(value: String): ProjectState = when (value) {
    "all" -> ProjectState.all
    "planned" -> ProjectState.planned
    "fermenting" -> ProjectState.fermenting
    "completed" -> ProjectState.completed
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
}

class ProjectStateConverter {
    fun parseProjectState(value: String): ProjectState = projects.parseProjectState(value)

    companion object {
        fun toProjectState(value: String): ProjectState = parseProjectState(value)
    }
}
