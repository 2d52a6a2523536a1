/*
 * Pairs a remote project with its selection flag in the list.
 */
package app.archive

import com.jalrezo.masterapp.data.model.remote.ApiProject

data class SelectableProject(
    val project: ApiProject,
    val isSelected: Boolean
)
