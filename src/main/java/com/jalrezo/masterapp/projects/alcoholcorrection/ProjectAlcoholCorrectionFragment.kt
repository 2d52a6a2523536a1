package com.jalrezo.masterapp.projects.alcoholcorrection

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.correction.ProjectAlcoholCorrectionFragmentArgs
import app.correction.HiltViewModelFragment
import app.correction.CorrectionScreens.renderCorrectionScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the correction screen with no view model of its own; navArgs.id picks the entry to show.
 * The composable screen supplies its own header.
 */
@AndroidEntryPoint
class ProjectAlcoholCorrectionFragment : HiltViewModelFragment<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    private val navArgs by navArgs<ProjectAlcoholCorrectionFragmentArgs>()

    @Composable
    override fun ComposeView() {
        // When the screen finishes, this goes back one step rather than to a fixed destination.
        renderCorrectionScreen(navArgs.id, onClose = { findNavController().navigateUp() })
    }
}
