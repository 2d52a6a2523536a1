package app.recipe.edit

import androidx.compose.animation.AnimatedContent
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
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

@Composable
internal fun EditorContentComposable(
    contentPadding: PaddingValues,
    editorState: MutableState<*>,
    id: UUID?,
    name: String,
    onConfirm: () -> Unit,
    style: Style,
    viewModel: AddRecipeViewModel,
    updateLamda: () -> Unit,
) {
    // The form is shown once the edited entry is loaded, or right away when there is no id.
    AnimatedContent(targetState = editorState.value != null || id == null) {
        // Both branches of the animation render the same form, so the flag only drives the
        // transition.
        RecipeForm(contentPadding, name, onConfirm, style, viewModel, updateLamda)
    }
}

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
        recipeEntries(uiState, onItemSelected, selectionViewModel, onItemEdited, onAddClick, onItemRemoved)
    }
    // The dialog exists only while the selection state asks for it; dismissing goes through the
    // selection view model, which is expected to clear that flag.
    if (uiState.value.showDialog) {
        ActionDialog(
            showHandle = false,
            onDismissRequest = { selectionViewModel.dismissDialog() },
        ) {
            SelectionDialogContent(selectionViewModel, onDialogResult)
        }
    }
}
