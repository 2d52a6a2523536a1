/*
 * Shows the display-units screen through Compose: the fragment holds a NoViewModel from
 * viewModels() and its ComposeView renders DisplayUnitsContent with a null argument.
 */
package com.jalrezo.masterapp.settings.displayunits.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import displayunitsui.DisplayUnitsContent
import displayunitsui.ScreenFragment

class DisplayUnitsFragment : ScreenFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        DisplayUnitsContent(null)
    }
}
