/*
 * Shows the measurement mode list as a Compose list screen. It keeps no state of its own, so the
 * base class gets a NoViewModel scoped to this fragment.
 */
package com.jalrezo.masterapp.settings.measurementmode

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ComposeListFragment
import app.functions.MeasurementModeList

class MeasurementModeFragment : ComposeListFragment<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() = MeasurementModeList()

    override fun getViewModel() = noViewModel

}
