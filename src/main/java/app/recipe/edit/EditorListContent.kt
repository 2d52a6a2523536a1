/*
 * Draws the editor's recipe list with its entries. When the selection state asks for it, an action
 * dialog with the selection choices is shown on top of the list. Selecting, editing, adding and
 * removing entries, and the dialog's outcome, are all handed back through the callbacks; this
 * composable keeps no state of its own.
 */
package app.recipe.edit

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import app.coffee.RecipeList
import app.selection.SelectionDialogContent
import app.selection.SelectionUiState
import app.selection.SelectionViewModel
import app.ui.dialog.ActionDialog
import app.ui.layout.resolve

@Composable
internal fun EditorListContent(
    contentPadding: PaddingValues,
    uiState: MutableState<SelectionUiState>,
    onItemSelected: (Any?) -> Unit,
    selectionViewModel: SelectionViewModel,
    onItemEdited: (Any?) -> Unit,
    onAddClick: () -> Unit,
    onItemRemoved: (Any?) -> Unit,
    onDialogResult: (Any?) -> Unit,
) {
    // Padding is resolved against the current layout direction before it reaches the list, so
    // start and end insets follow right-to-left layouts.
    val listPadding = contentPadding.resolve(LocalLayoutDirection.current)
    RecipeList(contentPadding = listPadding) {
        // The state and callbacks are passed through to the entry rows unchanged.
        recipeEntries(uiState, onItemSelected, selectionViewModel, onItemEdited, onAddClick, onItemRemoved)
    }
    // The dialog exists only while the selection state asks for it; dismissing goes through the
    // selection view model, which is expected to clear that flag.
    if (uiState.value.showDialog) {
        ActionDialog(
            showHandle = false,
            onDismissRequest = { selectionViewModel.dismissDialog() },
        ) {
            // The dialog's choice is reported through onDialogResult; dismissing without a choice
            // only calls dismissDialog.
            SelectionDialogContent(selectionViewModel, onDialogResult)
        }
    }
}
