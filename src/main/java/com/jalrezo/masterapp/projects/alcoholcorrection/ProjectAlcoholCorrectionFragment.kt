package com.jalrezo.masterapp.projects.alcoholcorrection

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.correction.ProjectAlcoholCorrectionFragmentArgs
import app.correction.HiltViewModelFragment
import correction.renderCorrectionScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the correction screen with no view model of its own; navArgs.id picks the entry to show.
 */
@AndroidEntryPoint
class ProjectAlcoholCorrectionFragment : HiltViewModelFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    private val navArgs by navArgs<ProjectAlcoholCorrectionFragmentArgs>()

    @Composable
    override fun ComposeView() {
        // When the screen finishes, this goes back one step rather than to a fixed destination.
        renderCorrectionScreen(navArgs.id, null, onNextDestination = { findNavController().navigateUp() })
    }

    /**
     * The composable screen supplies its own header.
     */
    override fun shouldShowTopBar(): Boolean {
        return false
    }
}
