package com.jalrezo.masterapp.projects.abvrecordings.detail

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import recordingdetail.BaseViewModelFragment
import app.abv.recording.DeleteMenuProvider
import recordingdetail.RecordingDetails

class ABVRecordingFragment : BaseViewModelFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    private val menuProvider = DeleteMenuProvider(this)
    /**
     * Conflated, so only the latest unread event is kept; earlier unconsumed ones are dropped
     * rather than queued.
     */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)

    @Composable
    override fun ComposeView() {
        // The flow is made from the channel, so each event is delivered to one collector only.
        RecordingDetails(
            eventChannel.receiveAsFlow(),
            Modifier.fillMaxSize(),
            null,
            { findNavController().navigateUp() },
        )
    }

    override fun setupUI(view: View) {
        // Without an attached activity no menu is added.
        val parent = activity ?: return
        parent.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
