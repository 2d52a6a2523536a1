/*
 * Shows HelpScreen, with null as its only argument, inside a ComposeListFragment. No view state is
 * needed, so getViewModel returns a NoViewModel created lazily by viewModels().
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.screens.HelpScreen
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

internal class EnergyCalculationFragment : ComposeListFragment<NoViewModel>() {

    @Composable
    override fun ComposeView() {
        HelpScreen(null)
    }

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel
}
