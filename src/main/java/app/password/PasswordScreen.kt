/*
 * Renders the password screen. The view model's state drives the text field, each edit goes back
 * as an UpdatePassword event, and the keyboard's done action calls submitPassword. Effects from
 * the view model are collected in a LaunchedEffect through DecryptContinuation, which also
 * receives onLogin and the snackbar host state that the Scaffold displays.
 */
package app.password

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.rememberFlowWithLifecycle
import com.jalrezo.masterapp.R

@Composable
fun Content(
    viewModel: PasswordViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onLogin: () -> Unit,
) {
    // Recomposes whenever the view model publishes a new State, so the field shows the password
    // that the reducer last stored.
    val state by viewModel.state.collectAsState()
    val effect = rememberFlowWithLifecycle(viewModel.effect)

    // remember keeps a single SnackbarHostState across recompositions, and that same instance goes
    // to both DecryptContinuation and SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Restarts the effect collection whenever the effect flow instance changes
    LaunchedEffect(effect) {
        DecryptContinuation(effect, onLogin, snackbarHostState)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CloseTopBar(onClose = onClose)
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = colorResource(id = R.color.backgroundScreen),
    ) { paddingValues ->
        PasswordTextField(state.password,
            onValueChange =  { viewModel.sendEvent(UpdatePassword(it)) },
            onDone = { viewModel.submitPassword() },
            modifier = Modifier.padding(paddingValues),
        )
    }
}
