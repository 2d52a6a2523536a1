/*
 * Shows one ABV recording's details. RecordingDetails draws from AbvRecordingViewModel, consumes
 * eventChannel as a flow and navigates up through its callback, while setupUI adds
 * DeleteMenuProvider to the activity's menu. NoViewModel only fills the base class's view-model
 * slot.
 */
package com.jalrezo.masterapp.projects.abvrecordings.detail

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.abv.recording.AbvRecordingViewModel
import app.coffee.ui.HiltInjectedFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.abv.recording.DeleteMenuProvider
import app.abv.recording.RecordingDetails

class ABVRecordingFragment : HiltInjectedFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()
    override fun getViewModel() = noViewModel
    /** The recording's view model (the "id" argument names the recording). */
    val recordingViewModel: AbvRecordingViewModel by viewModels()
    private val menuProvider = DeleteMenuProvider(this)
    /**
     * CONFLATED keeps only the latest unconsumed signal, so sends never suspend and several sends
     * before collection arrive as one. receiveAsFlow delivers each signal once, to a single
     * collector.
     */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)

    @Composable
    override fun ComposeView() {
        RecordingDetails(
            eventChannel.receiveAsFlow(),
            Modifier.fillMaxSize(),
            recordingViewModel,
            { findNavController().navigateUp() },
        )
    }

    override fun setupUI(view: View) {
        // If the fragment is not attached to an activity, no menu is added.
        val parent = activity ?: return
        parent.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
