/*
 * Lists the recordings of one instrument, chosen by the navigation arguments, under a toolbar that
 * closes the screen or opens settings. On first composition it asks the view model to refresh that
 * instrument, then draws the recordings screen from the view model's flows. When the error flag is
 * set, a dialog is drawn on top, and both its dismiss and its OK button leave the screen.
 */
package com.jalrezo.masterapp.devices

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import instrument.InstrumentBaseFragment
import app.ui.instrument.InstrumentMeasurementsFragmentArgs
import widgets.ErrorDialog

class InstrumentMeasurementsFragment : InstrumentBaseFragment<RecordingsViewModel>() {
    override val viewModel by viewModels<RecordingsViewModel>()
    private val navArgs by navArgs<InstrumentMeasurementsFragmentArgs>()

    override fun setupToolbar() {
        binding.toolbarInclude.toolbar.apply {
            // The title joins the instrument name from the arguments and the localized recordings
            // title with one space.
            title = "${navArgs.instrumentName} ${getString(R.string.project_detail_all_rec_title)}"
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener { onBackPressed?.invoke() }
            showContextMenu()

            // Add Settings Menu Item
            inflateMenu(R.menu.settings)

            // Returning true marks the settings click as handled, and any other item returns
            // false.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_settings -> {
                        findNavController().navigate(R.id.action_global_settingsFragment)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    @Composable
    override fun ComposeView() {
        // Keyed on Unit, the refresh runs once when this composable enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.refresh(navArgs.instrumentId)
        }

        val isRefreshing = viewModel.refreshingState.collectAsState()
        val isError = viewModel.errorState.collectAsState()
        // Until the unit flow emits a non-null value this returns early and draws nothing, not
        // even the error dialog.
        val recordingUnit = viewModel.dataStoreRepository.readingsUnitFlow.collectAsState(null).value ?: return

        Box {
            RecordingsScreen(
                dataStoreRepository = viewModel.dataStoreRepository,
                project = null,
                recordings = viewModel.instrumentRecordings.collectAsState().value,
                recordingUnit = recordingUnit,
                tiltColor = null,
                onRecordingClick = this@InstrumentMeasurementsFragment::onItemClick
            )

            // Because the dialog sits in the same Box, it is drawn over the recordings list.
            if (isError.value) ErrorDialog(
                title = stringResource(id = R.string.error),
                message = stringResource(id = R.string.instrument_measurements_error_message),
                onDismiss = { onBackPressed?.invoke() },
                confirmButton = {
                    TextButton(onClick = { onBackPressed?.invoke() }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                }
            )
        }
    }
}
