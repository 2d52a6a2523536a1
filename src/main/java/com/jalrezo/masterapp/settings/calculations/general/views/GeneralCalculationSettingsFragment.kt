/*
 * Shows the app.screens MainScreen inside a ComposeListFragment and sends each navigation request
 * it makes through navigateIfCurrent, with modifier left null. No view state is kept, so
 * getViewModel returns a NoViewModel created lazily by viewModels().
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.screens.MainScreen
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent

internal class GeneralCalculationSettingsFragment : ComposeListFragment<NoViewModel>() {

    @Composable
    override fun ComposeView() {
        MainScreen(
            modifier = null,
            onNavigate = this::navigateIfCurrent
        )
    }

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel
}
