/*
 * Snapshot of the archived-projects screen: its list plus loading, error and editing flags.
 */
package app.archive

import app.state2.LedIntensityStateData

data class ArchivedProjectsState(
    val archivedProjects: List<SelectableProject>,
    val isLoading: Boolean,
    val hasError: Boolean,
    val isEditing: Boolean
) : LedIntensityStateData
