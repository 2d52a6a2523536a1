/*
 * Hosts the Compose WineStandardScreen in a HiltFragment, passing null as its first argument and a
 * callback that calls goBack(). The screen keeps no state here, so a lazily created NoViewModel is
 * what getViewModel hands to the base class.
 */
package com.jalrezo.masterapp.settings.alcohol_calculation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.fermentation.temperature.HiltFragment
import app.fermentation.temperature.WineStandardScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.goBack

internal class AlcoholCalculationFragment : HiltFragment<NoViewModel>() {

    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    @Composable
    override fun ComposeView() {
        WineStandardScreen(null, { goBack() })
    }

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

}
