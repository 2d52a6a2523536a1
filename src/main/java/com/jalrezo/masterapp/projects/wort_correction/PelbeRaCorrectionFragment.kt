/*
 * Hosts the correction screen in a Hilt fragment: the id from the navigation arguments goes to
 * CorrectionScreen, and that screen's back callback pops this destination off the navigation
 * stack. The view model slot holds a NoViewModel that nothing here uses.
 */
package com.jalrezo.masterapp.projects.wort_correction

import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.pelbera.correction.BaseHiltFragment
import app.pelbera.correction.PelbeRaCorrectionFragmentArgs
import app.pelbera.correction.CorrectionScreen

class PelbeRaCorrectionFragment : BaseHiltFragment<NoViewModel>() {

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    private val pageViewModel by navArgs<PelbeRaCorrectionFragmentArgs>()

    @Composable
    override fun ComposeView() {
        val args = pageViewModel

        CorrectionScreen(args.id) { findNavController().navigateUp() }
    }
}
