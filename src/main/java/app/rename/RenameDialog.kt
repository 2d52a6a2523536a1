package app.rename

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.flow.rememberFlowWithLifecycle
import app.ui.widgets.DialogTitle
import app.ui.widgets.PrimaryFieldView
import com.jalrezo.masterapp.R

/**
 * Dialog for renaming the account; onClose only dismisses, while onNameChanged runs once for each
 * effect the view model emits after a save.
 */
@Composable
fun RenameDialog(
    viewModel: RenameViewModel = hiltViewModel(),
    onClose: () -> Unit,
    onNameChanged: () -> Unit
) {
    val uiState by viewModel.state.collectAsState()
    val effect = rememberFlowWithLifecycle(viewModel.effect)
    // Keyed on the flow so collection restarts only if a new flow is remembered; every effect,
    // whatever its type, triggers onNameChanged.
    LaunchedEffect(effect) {
        effect.collect { onNameChanged() }
    }

    Scaffold(
        topBar = {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_dialog),
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = onClose)
            )
        },
        containerColor = colorResource(R.color.backgroundScreen)
    ) { padding ->
        Column(Modifier.padding(padding)) {
            DialogTitle(text = stringResource(R.string.title_account))

            Spacer(Modifier.height(16.dp))

            // Each keystroke is sent as an event, so the field shows uiState.name rather than
            // local state and stays in step with validation.
            PrimaryFieldView(
                title = stringResource(R.string.name),
                value = uiState.name,
                onValueChange = { viewModel.sendEvent(RenameEvent.ChangeName(it)) },
                errorMessage = uiState.nameErrorMessage,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(Modifier.height(8.dp))

            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp)
            ) {
                // Saving goes through the event handler; this button does not close the dialog
                // itself, that waits for the emitted effect.
                TextButton(onClick = { viewModel.sendEvent(RenameEvent.Save) }) {
                    Text(
                        text = stringResource(R.string.apply),
                        color = colorResource(R.color.green_active)
                    )
                }
            }
        }
    }
}
