package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.ui.ProfileMoreOptions
import app.ui.bars.CloseTopBar
import com.jalrezo.masterapp.R

/**
 * Screen entry point (the account sheet's Manage route) that wires the view model to the Scaffold
 * and turns one-off effects into navigation and snackbars.
 */
@Composable
fun ProfileScreen(
    viewModel: ManageAccountViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onSetAvatarClicked: () -> Unit
) {
    // Held as State and passed down unread, so only ProfileContent recomposes on updates.
    val state = viewModel.state.collectAsState()
    val effect = viewModel.effect
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the effect flow, so the collector restarts only if that flow instance changes.
    // Completed and signed out both close the sheet.
    LaunchedEffect(effect) {
        effect.collect(ProfileEffectHandler(snackbarHostState, context, onClose, onClose, onSetAvatarClicked))
    }
    Scaffold(
        topBar = {
            Box {
                CloseTopBar(
                    onClose = {
                        keyboardController?.hide()
                        onClose()
                    }
                )
                ProfileMoreOptions(Modifier.align(Alignment.TopStart)) { viewModel.onDeleteAccountClicked() }
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = colorResource(id = R.color.backgroundScreen),
        content = { paddingValues -> ProfileContent(viewModel, state, paddingValues) }
    )
}
