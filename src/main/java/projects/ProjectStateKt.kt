/*
 * Maps an exact constant name to its ProjectState; unknown names throw.
 */
package projects

import com.jalrezo.masterapp.enums.ProjectState

fun parseProjectState(value: String): ProjectState = ProjectState.valueOf(value)
