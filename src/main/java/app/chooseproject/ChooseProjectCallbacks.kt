/*
 * A single function object with three behaviors, chosen by kind, and each behavior ends by
 * navigating the fragment to a project id. The value passed in must match the type that kind
 * expects, or the cast throws.
 */
package app.chooseproject

import androidx.lifecycle.Observer
import app.brewing.project.Project
import app.brewing.project.ProjectWithData
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment

class ChooseProjectCallbacks(
    private val fragment: ChooseProjectFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // With kind 0 the value is a scanned barcode. The project lookup is observed on
                // the fragment's view lifecycle, and a null result is ignored.
                val scanBarcode = value as String
                fragment.viewModel.findProjectByBarcode(scanBarcode)
                    .observe(
                        fragment.viewLifecycleOwner,
                        Observer action@{ project: Project? ->
                            if (project == null) return@action
                            ChooseProjectFragment.navigateToProject(fragment, project.id)
                        }
                    )
            }
            // With kind 1 the value is a ProjectWithData, and navigation uses the id of its inner
            // project.
            1 -> {
                val projectWithData = value as ProjectWithData
                ChooseProjectFragment.navigateToProject(fragment, projectWithData.project.id)
            }
            else -> {
                // Any other kind receives a nullable Project and does nothing when it is null.
                val result = value as Project?
                if (result != null) ChooseProjectFragment.navigateToProject(fragment, result.id)
            }
        }
    }
}
