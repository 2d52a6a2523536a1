package com.jalrezo.masterapp.projects.abvrecordings

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import recordinglist.ABVRecordingsContent
import app.projects.abvrecordings.ABVRecordingsFragmentArgs
import app.projects.abvrecordings.ABVRecordingsViewModel
import app.projects.abvrecordings.InjectableFragment

/**
 * Lists ABV recordings for the project passed in the navigation arguments.
 */
class ABVRecordingsFragment : InjectableFragment<ABVRecordingsViewModel>() {
    override val viewModel: ABVRecordingsViewModel by viewModels()
    private val navArgs: ABVRecordingsFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // Each new measurements value animates the content swap through AnimatedContent.
        val actions = viewModel.measurements.collectAsState()
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedContent(targetState = actions.value) { state ->
                ABVRecordingsContent(
                    recordings = state,
                    onItemClick = { id -> viewModel.onMeasurementClicked(id) },
                )
            }
        }
    }

    override fun setupUI(view: View) {
        val recordingsViewModel = viewModel
        val projectId = navArgs.projectId
        // Loading runs in the view model scope, so it survives view recreation but is launched
        // again each time setupUI runs.
        recordingsViewModel.viewModelScope.launch {
            recordingsViewModel.loadAbvRecordings(projectId)
        }
    }
}
