/*
 * Shows a non-draggable bottom sheet that lists projects and hands the picked one back to the
 * previous screen as a navigation result. The composable collects the view model's sorted project
 * list as state and shares a local searching flag between the top bar and the content.
 * navigateToProject chooses the result key and payload from the identifier argument, then leaves
 * the sheet.
 */
package com.jalrezo.masterapp.projects.chooseproject

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.chooseproject.BaseChooseProjectFragment
import app.chooseproject.ChooseProjectFragmentArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.extensions.setNavigationResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.batches.ProjectViewModel
import java.util.UUID

class ChooseProjectFragment : BaseChooseProjectFragment<ProjectViewModel>() {

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override below.
     */
    @get:JvmName("getChooseProjectViewModel")
    val viewModel by viewModels<ProjectViewModel>()
    private val projectViewModel: ChooseProjectFragmentArgs by navArgs()

    companion object {
        // Hands the chosen project back to the caller, bundled with the identifier when one was passed in.
        fun navigateToProject(
            hostingFragment: ChooseProjectFragment,
            projectId: UUID,
        ) {
            // The caller must listen on the matching key. With an identifier, the result is a
            // bundle under "projectBundle" holding the id as a string. Without one, it is the raw
            // UUID under "projectId".
            if (hostingFragment.projectViewModel.identifier.isNotNullOrEmpty()) {
                hostingFragment.setNavigationResult(
                    "projectBundle",
                    bundleOf(
                        "projectId" to projectId.toString(),
                        "identifier" to hostingFragment.projectViewModel.identifier
                    )
                )
            } else {
                hostingFragment.setNavigationResult("projectId", projectId)
            }
            // This runs only after the result is set, so the previous screen finds the result when
            // it returns.
            hostingFragment.navigateBack()
        }
    }

    override fun getViewModel() = viewModel

    @Composable
    override fun ComposeView() {
        // remember keeps one Flow per view model across recompositions, and the current LiveData
        // value seeds the state until the flow emits.
        val screenState by remember(viewModel) { viewModel.sortedProjects.asFlow() }.collectAsState(viewModel.sortedProjects.value)
        var searching by remember { mutableStateOf(false) }

        Scaffold(
            topBar = { ChooseProjectTopBar(hostingFragment = this, screenState, searching) },
            content = { ChooseProjectContent(fragment = this, searching) },
            containerColor = colorResource(id = R.color.backgroundScreen)
        )
    }

    // The dialog draws its own top bar, so the sheet's toolbar is hidden.
    override val barVisible = false

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // This is set after super, so the base settings cannot turn dragging back on.
        behavior.isDraggable = false
    }
}
