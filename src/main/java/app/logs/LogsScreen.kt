/*
 * Hosts the logs screen. View state drives the top bar and the list, while one-shot effects are
 * collected into a snackbar host inside the Scaffold.
 */
package app.logs

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.rememberFlowWithLifecycle
import com.jalrezo.masterapp.R

@Composable
fun LogsScreen(viewModel: LogViewModel = hiltViewModel(), onClose: () -> Unit) {
    val viewState = viewModel.state.collectAsStateWithLifecycle()
    val effect = rememberFlowWithLifecycle(viewModel.effect)
    val context = LocalContext.current
    // remember keeps one snackbar host across recompositions so queued messages are not lost.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the effect flow, so collection restarts only when that flow instance changes and
    // stops when the screen leaves composition.
    LaunchedEffect(effect) {
        EffectCollector(effect, context, snackbarHostState).run()
    }
    Scaffold(
        topBar = { LogsTopBar(onClose, viewModel, context, viewState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colorResource(id = R.color.backgroundScreen),
        content = { padding -> LogsList(viewState, padding) },
    )
}
