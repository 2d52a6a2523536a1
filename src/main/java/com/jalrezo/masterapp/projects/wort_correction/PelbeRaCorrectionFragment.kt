package com.jalrezo.masterapp.projects.wort_correction

import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.pelbera.correction.BaseHiltFragment
import app.pelbera.correction.PelbeRaCorrectionFragmentArgs
import app.pelbera.correction.CorrectionScreen

/**
 * Shows the wort correction screen for the project id passed in the navigation arguments; the
 * screen's own close callback only pops the back stack.
 */
class PelbeRaCorrectionFragment : BaseHiltFragment<NoViewModel>() {

    override val viewModel by viewModels<NoViewModel>()

    private val pageViewModel by navArgs<PelbeRaCorrectionFragmentArgs>()

    @Composable
    override fun ComposeView() {
        val args = pageViewModel

        CorrectionScreen(args.id, null) { findNavController().navigateUp() }
    }

    /**
     * The toolbar back button is hidden because the compose screen provides its own way back
     * through navigateUp.
     */
    override fun shouldShowBackButton(): Boolean = false
}
