/*
 * Renders the archived-projects screen from the view model's state flow. A full-size scaffold
 * passes the current state and the view model to both its top bar and its body. An error dialog is
 * drawn on top whenever the state reports an error.
 */
package app.archive

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

@Composable
internal fun ArchivedProjectsScreen(
    viewModel: ArchivedProjectsViewModel = viewModel(),
    onClose: () -> Unit
) {
    // collectAsState recomposes this screen on each emission, and `by` always reads the latest
    // value.
    val state by viewModel.state.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colorResource(R.color.backgroundScreen),
        topBar = { ArchivedProjectsTopBar(state, viewModel, onClose) },
        content = { ArchivedProjectsContent(state, viewModel, it) }
    )

    // The dialog stays up while state.hasError is true; its dismiss callback sends
    // UpdateShowErrorAction(false) to the view model.
    if (state.hasError) ErrorDialog { viewModel.sendEvent(UpdateShowErrorAction(false)) }
}
