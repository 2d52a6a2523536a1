/*
 * Shows the app.ui3 MainScreen inside a ComposeListFragment and sends its navigation requests
 * through navigateIfCurrent, with modifier left null. The fragment holds no view state, so
 * getViewModel returns a NoViewModel created lazily by viewModels().
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui2.ComposeListFragment
import app.ui3.MainScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent

class EasyDensCalculationSettingsFragment : ComposeListFragment<NoViewModel>() {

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
