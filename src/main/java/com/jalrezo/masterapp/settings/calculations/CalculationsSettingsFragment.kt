/*
 * Shows the calculations SettingsScreen inside a ComposeListFragment and sends each navigation
 * request it makes through navigateIfCurrent. No view state is held, so getViewModel returns a
 * NoViewModel created lazily by viewModels().
 */
package com.jalrezo.masterapp.settings.calculations

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.calculations.navigation.SettingsScreen
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.navigateIfCurrent

class CalculationsSettingsFragment : ComposeListFragment<NoViewModel>() {

    @Composable
    override fun ComposeView() {

        // The modifier is passed as null, so SettingsScreen must accept a missing modifier.
        SettingsScreen(
            onNavigate = this::navigateIfCurrent,
            modifier = null
        )

    }
    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel
}
