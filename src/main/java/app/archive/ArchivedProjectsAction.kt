/*
 * Turns a numeric kind into a no-argument click handler: 0 clears the error flag, 1 recovers, 2
 * deletes, and any other value turns editing on.
 */
package app.archive

import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

class ArchivedProjectsAction(
    private val viewModel: ArchivedProjectsViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.sendEvent(UpdateShowErrorAction(false))
            1 -> viewModel.recoverObjects()
            2 -> viewModel.deleteObjects()
            else -> viewModel.sendEvent(UpdateIsEditingAction(true))
        }
    }
}
