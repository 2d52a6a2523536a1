package com.jalrezo.masterapp.settings.calculations.smartref.alcoholcorrection

import app.ui2.ComposeListFragment
import app.zalveza.ZalvezaCorrectionSmartRefScreen
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * Hosts the SmartRef zalveza correction screen; the fragment keeps no state of its own.
 */
class AlcoholCalculationSmartRefFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        ZalvezaCorrectionSmartRefScreen()
    }
}
