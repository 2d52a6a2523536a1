/*
 * Shows the About screen in Compose and sends its acknowledgements tap to the acknowledgement
 * list; having no state, it supplies the empty NoViewModel as its view model.
 */
package com.jalrezo.masterapp.settings.about

import about.AboutScreen
import app.ui2.ComposeListFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * About screen: version and the acknowledgements link; it has no view model state.
 */
class AboutFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AboutScreen(onAcknowledgmentsClick = ::onAcknowledgmentsClicked)
    }

    fun onAcknowledgmentsClicked() {
        // Navigates by destination id rather than by an action.
        findNavController().navigate(R.id.acknowledgeListFragment)
    }

    override fun getViewModel() = noViewModel
}
