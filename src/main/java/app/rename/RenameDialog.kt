/*
 * Compose UI for renaming: a close icon, a name field and an apply button, all driven by
 * RenameViewModel state. Text edits go to the view model as ChangeName events, and apply calls
 * save. The caller learns that a rename went through only from the effect collector. While
 * showErrorAlert is true, an alert is drawn over the dialog. Validation, loading and alert
 * visibility all live in the view model's state, so the composable keeps no state of its own and
 * shows whatever the state holds.
 */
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.layout.fillMaxWidth
import com.jalrezo.masterapp.R

/**
 * Dialog for renaming a batch; onClose only dismisses, while onNameChanged runs once for each
 * effect the view model emits after a save. A refused name shows its message under the field; a
 * failed save shows the error alert.
 */
@Composable
fun RenameDialog(
    viewModel: RenameViewModel,
    onClose: () -> Unit,
    onNameChanged: () -> Unit
) {
    // collectAsState recomposes the dialog each time the view model's state flow emits.
    val uiState by viewModel.state.collectAsState()
    val effect = viewModel.effect
    // Keyed on the effect flow, so collection starts once and restarts only if the view model
    // returns a different flow. The emitted effect's value is never inspected.
    LaunchedEffect(effect) {
        effect.collect { onNameChanged() }
    }

    // The close icon goes straight to onClose without sending any event, so the view model is not
    // told about the dismissal.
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
            Text(stringResource(R.string.easydens_interaction_change_name), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(16.dp))

            // The field shows uiState.name rather than local text. Each keystroke therefore goes
            // through a ChangeName event and only appears once the state reflects it, so whatever
            // the handler does with the text is what the user sees.
            OutlinedTextField(
                value = uiState.name,
                onValueChange = { viewModel.sendEvent(RenameEvent.ChangeName(it)) },
                label = { Text(stringResource(R.string.name)) },
                isError = uiState.nameErrorMessage != null,
                supportingText = uiState.nameErrorMessage?.let { { Text(stringResource(it)) } },
                singleLine = true,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
            )

            Spacer(Modifier.height(8.dp))

            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(16.dp)
            ) {
                // Disabled while isLoading, so a second tap cannot start another save while one is
                // running.
                TextButton(onClick = { viewModel.save() }, enabled = !uiState.isLoading) {
                    Text(
                        text = stringResource(R.string.apply),
                        color = colorResource(R.color.green_active)
                    )
                }
            }
        }
    }
    // The save failed: the alert's OK hides it (ViewModelActionLambda 1), the dialog stays open.
    if (uiState.showErrorAlert) {
        // The alert is composed only while showErrorAlert is true, so hiding it is purely a state
        // change made through the view model.
        AlertDialog(
            onDismissRequest = { ViewModelActionLambda(viewModel, 1).invoke() },
            confirmButton = { TextButton(onClick = { ViewModelActionLambda(viewModel, 1).invoke() }) { Text(stringResource(R.string.general_alert_ok_btn)) } },
            title = { Text(stringResource(R.string.error)) },
            text = { Text(stringResource(R.string.rename_error_not_saved)) },
        )
    }
}
