package app.recipe.edit

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

@Composable
internal fun EditorContentComposable(
    contentPadding: PaddingValues,
    editorState: State<*>,
    id: UUID?,
    name: String?,
    onConfirm: () -> Unit,
    style: Style?,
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
