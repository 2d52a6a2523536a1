/*
 * Shows the settings screen for the instrument named in the navigation arguments. setupUI starts
 * loading that instrument into a fragment-scoped ProjectViewModel, and InstrumentScreen renders
 * that same view model. The screen's action pops back, and a readings tap opens the instrument's
 * measurements with the same name and id.
 */
package com.jalrezo.masterapp.devices.ui.settings

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.project.viewmodel.HiltInstrumentsFragment
import instruments.InstrumentScreen
import app.project.viewmodel.InstrumentsSettingsFragmentArgs
import app.project.viewmodel.ProjectViewModel
import app.project.viewmodel.ActionInstrumentsSettingsFragmentToInstrumentMeasurementsFragment
import kotlinx.coroutines.launch

/** Settings screen for an instrument. */
@AndroidEntryPoint
class InstrumentsSettingsFragment : HiltInstrumentsFragment<ProjectViewModel>() {
    private val viewModelLazy = viewModels<ProjectViewModel>()
    private val navArgs by navArgs<InstrumentsSettingsFragmentArgs>()

    /**
     * Renaming the JVM getter keeps this property's accessor from clashing with the getViewModel
     * override below, which has the same JVM signature.
     */
    @get:JvmName("instrumentViewModel")
    val viewModel: ProjectViewModel get() = viewModelLazy.value
    override fun getViewModel(): ProjectViewModel = viewModel

    @Composable
    override fun ComposeView() {
        val vm = viewModel
        InstrumentScreen(
            viewModel = vm,
            onAction = { findNavController().popBackStack() },
            onReadingsClick = { findNavController().navigate(ActionInstrumentsSettingsFragmentToInstrumentMeasurementsFragment(navArgs.instrumentName, navArgs.instrumentId)) },
        )
    }

    // Starts loading the instrument named by the navigation arguments in the view model's scope.
    override fun setupUI(view: View) {
        val vm = viewModel
        val instrumentId = navArgs.instrumentId
        // The load is bound to the view model's lifetime rather than the view's.
        vm.viewModelScope.launch { vm.loadInstrument(instrumentId) }
    }
}
