/*
 * Renders the archive screen from an ArchivedProjectsState and sends every user action to the
 * ArchivedProjectsViewModel, keeping no state of its own. The top bar and the list both switch on
 * isEditing. In edit mode, rows toggle their selection and the bar acts on that selection.
 * Otherwise, each row has its own recover button and the bar offers edit. The screen changes only
 * when the view model publishes a new state.
 */
package app.archive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.theme.appTopBarColors
import app.ui.widgets.EmptyView
import app.ui.widgets.LoadingIndicatorSection
import app.ui.widgets.topBarTitle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

// The archive screen's parts as plain composables (they were Composer-passing lambdas:
// ArchivedProjectsScreen.java, ArchivedProjectsContent.kt, ArchivedProjectsPane.kt and the icon
// contents).

/**
 * The top bar: close on the left; while editing, recover and delete (the selection), else edit
 * (enabled only when there are archived projects).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchivedProjectsTopBar(state: ArchivedProjectsState, viewModel: ArchivedProjectsViewModel, onClose: () -> Unit) {
    TopAppBar(
        title = { topBarTitle(stringResource(R.string.archive_title), null) },
        navigationIcon = {
            // While editing, close leaves edit mode; otherwise it closes the screen.
            IconButton(onClick = { if (state.isEditing) viewModel.sendEvent(UpdateIsEditingAction(false)) else onClose() }) {
                Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))
            }
        },
        actions = {
            if (state.isEditing) {
                // The three action buttons each hand the view model to ArchivedProjectsAction;
                // only the integer argument tells them apart. A new handler is built on every
                // recomposition.
                IconButton(onClick = ArchivedProjectsAction(viewModel, 1)) {
                    Icon(painterResource(R.drawable.icv_recover), stringResource(R.string.recover_button_title))
                }
                IconButton(onClick = ArchivedProjectsAction(viewModel, 2)) {
                    Icon(painterResource(R.drawable.ic_baseline_delete_forever), stringResource(R.string.general_delete))
                }
            } else {
                // When disabled, the button is drawn dimmed and ignores taps.
                IconButton(onClick = ArchivedProjectsAction(viewModel, 3), enabled = state.archivedProjects.isNotEmpty()) {
                    Icon(painterResource(R.drawable.ic_baseline_edit), stringResource(R.string.project_detail_edit))
                }
            }
        },
        colors = appTopBarColors(),
    )
}

/**
 * The body: a loading indicator, "no projects" for an empty archive, else the archived projects;
 * each row recovers its project, or in edit mode toggles its selection.
 */
@Composable
fun ArchivedProjectsContent(state: ArchivedProjectsState, viewModel: ArchivedProjectsViewModel, contentPadding: PaddingValues = PaddingValues()) {
    // The branch order matters because isLoading is checked first. An archive whose list is still
    // empty while loading shows the indicator, not the empty message.
    when {
        state.isLoading -> LoadingIndicatorSection(Modifier.padding(contentPadding))
        // The empty message is no_projects formatted with the plural project word.
        state.archivedProjects.isEmpty() -> EmptyView(
            stringResource(R.string.no_projects, stringResource(R.string.project_plural)), "",
            Modifier.padding(contentPadding), null,
        )
        else -> LazyColumn(contentPadding = contentPadding) {
            // With no key lambda, rows are keyed by position. The row is clickable only in edit
            // mode; outside it, tapping the row does nothing and only its recover button acts.
            items(state.archivedProjects) { item ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = state.isEditing) { viewModel.toggleItemSelection(item) }
                        .padding(Dimens.padding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox and the row both call toggleItemSelection, so tapping either
                    // flips the item once. The tick follows item.isSelected, so it changes only
                    // after the view model publishes the new state.
                    if (state.isEditing) Checkbox(item.isSelected, { viewModel.toggleItemSelection(item) })
                    // weight(1f) gives the name the remaining width, which pushes the recover
                    // button to the row's end.
                    Text(item.project.name, Modifier.weight(1f))
                    if (!state.isEditing) {
                        // Recovers this single project at once, without a selection or
                        // confirmation.
                        TextButton(onClick = { viewModel.recoverObjects(item.project) }) {
                            Text(stringResource(R.string.recover_button_title))
                        }
                    }
                }
            }
        }
    }
}

/** The archive's error alert; OK only clears the error. */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.general_ok)) } },
    title = { Text(stringResource(R.string.error)) },
    text = { Text(stringResource(R.string.error_message)) },
)
