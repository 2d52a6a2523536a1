/*
 * Shows a project's ABV recordings. setupUI starts loading them in the view model's scope for the
 * projectId from the navigation arguments. ComposeView renders whatever the measurements LiveData
 * holds through AbvRecordingsContent, and selecting a recording navigates to its detail screen by
 * id.
 */
package com.jalrezo.masterapp.projects.abvrecordings

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.brewing.project.ABVRecording
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import kotlinx.coroutines.launch
import app.projects.abvrecordings.AbvRecordingsContent
import app.projects.abvrecordings.ActionAbvRecordingsFragmentToAbvRecordingDetailFragment
import app.projects.abvrecordings.ABVRecordingsFragmentArgs
import app.projects.abvrecordings.ABVRecordingsViewModel
import app.projects.abvrecordings.InjectableFragment
import app.projects.abvrecordings.loadAbvRecordingsFor

class ABVRecordingsFragment : InjectableFragment<ABVRecordingsViewModel>() {
    /**
     * The getter is renamed so it does not clash with the getViewModel() override.
     */
    @get:JvmName("getRecordingsViewModel")
    val viewModel: ABVRecordingsViewModel by viewModels()
    override fun getViewModel() = viewModel
    private val navArgs: ABVRecordingsFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // The LiveData-to-flow conversion is remembered per view model so recompositions reuse it.
        // The state stays null until the first value arrives.
        val actions = remember(viewModel) { viewModel.measurements.asFlow() }.collectAsState(null)
        Box(modifier = Modifier.fillMaxSize()) {
            // The change is animated whenever the collected value changes, including the first
            // change away from null.
            AnimatedContent(targetState = actions.value) { state ->
                with(AbvRecordingsContent(this@ABVRecordingsFragment)) { Content(state) }
            }
        }
    }

    override fun setupUI(view: View) {
        val recordingsViewModel = viewModel
        val projectId = navArgs.projectId
        // Because the load runs in viewModelScope, it is cancelled when the view model is cleared,
        // not when the view is destroyed.
        recordingsViewModel.viewModelScope.launch {
            loadAbvRecordingsFor(recordingsViewModel, projectId)
        }
    }

    /** Opens the recording's detail (a tap or a long click on its row). */
    fun onRecordingLongClicked(recording: ABVRecording) {
        navigateIfCurrent(ActionAbvRecordingsFragmentToAbvRecordingDetailFragment(recording.id), null)
    }
}
