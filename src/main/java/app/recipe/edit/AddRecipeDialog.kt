package app.recipe.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

/**
 * The create/edit recipe window, opened by the recipes list's create and the recipe detail's edit:
 * its own navigation over the AddRecipeNavigation routes, starting at AddRecipe for [recipeId]
 * (null: a new recipe). The form's view model belongs to the opening screen; the form reloads its
 * fields each time the window opens. ChooseIcon, ChooseStyle and ChooseStyleGroup open the style
 * screens (app/projects/styles), not in this build yet, so the icon and style rows do nothing.
 * [onClose] gets the saved recipe, or null when the form is closed without saving.
 */
@Composable
fun AddRecipeDialog(recipeId: UUID?, style: Style?, iconName: String?, onClose: (Any?) -> Unit) {
    val viewModel: AddRecipeViewModel = hiltViewModel()
    Dialog(onDismissRequest = { onClose(null) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        val navController = rememberNavController()
        NavHost(navController, startDestination = AddRecipe(recipeId?.toString())) {
            composable<AddRecipe> { entry ->
                RecipeEditScreen(
                    preselectedId = entry.toRoute<AddRecipe>().recipeId?.let(UUID::fromString),
                    preselectedName = iconName,
                    preSelectedStyle = style,
                    viewModel = viewModel,
                    onChooseIconClicked = {},
                    onChooseStyleClicked = {},
                    onNavigationItemClicked = onClose,
                )
            }
        }
    }
}
