/*
 * Hosts the recipe form and its icon and style pickers inside one dialog with its own navigation
 * graph. Picks made on the chooser routes are written to two remembered state holders that the
 * form route reads, so a choice survives the return to the form. Each picker pops itself off the
 * back stack after a pick, and the style list pops straight back to the form.
 */
package app.recipe.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.get
import androidx.navigation.toRoute
import app.projects.styles.IconPicker
import app.projects.styles.StyleChooserViewModel
import app.projects.styles.StylePicker
import app.projects.styles.StyleSelectionScreen
import com.jalrezo.masterapp.data.model.local.Style
import java.util.UUID

/**
 * The create/edit recipe window, opened by the recipes list's create and the recipe detail's edit:
 * its own navigation over the AddRecipeNavigation routes, starting at AddRecipe for [recipeId]
 * (null: a new recipe). The form's view model belongs to the opening screen; the form reloads its
 * fields each time the window opens. The icon row opens ChooseIcon (the icon grid), the style row
 * ChooseStyleGroup (recent styles and the groups; "custom style" clears the style), a group opens
 * ChooseStyle (the styles from that group on); a picked icon or style goes back to the form.
 * [onClose] gets the saved recipe, or null when the form is closed without saving.
 */
@Composable
fun AddRecipeDialog(recipeId: UUID?, style: Style?, iconName: String?, onClose: (Any?) -> Unit) {
    // The view model is obtained outside the Dialog, so it is scoped to the screen that shows the
    // window, not to a route of the inner graph.
    val viewModel: AddRecipeViewModel = hiltViewModel()
    // The style and icon the chooser routes picked; at first those the window was opened with.
    var chosenStyle by remember { mutableStateOf(style) }
    var chosenIcon by remember { mutableStateOf(iconName) }
    // Platform default width is turned off so the content sets the window width; dismissing the
    // window reports null to onClose.
    Dialog(onDismissRequest = { onClose(null) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The controller is created inside the Dialog, so its back stack exists only while the
        // window is shown.
        val navController = rememberNavController()
        // The route carries the id as a string, and the form route turns it back into a UUID with
        // UUID.fromString.
        NavHost(navController, startDestination = AddRecipe(recipeId?.toString())) {
            composable<AddRecipe> { entry ->
                RecipeEditScreen(
                    preselectedId = entry.toRoute<AddRecipe>().recipeId?.let(UUID::fromString),
                    preselectedName = chosenIcon,
                    preSelectedStyle = chosenStyle,
                    viewModel = viewModel,
                    onChooseIconClicked = { navController.navigate(ChooseIcon(viewModel.nameState.value ?: chosenIcon)) },
                    onChooseStyleClicked = { navController.navigate(ChooseStyleGroup.INSTANCE) },
                    onNavigationItemClicked = onClose,
                )
            }
            composable<ChooseIcon> { entry ->
                IconPicker(
                    selectedIconName = entry.toRoute<ChooseIcon>().currentIconName.orEmpty(),
                    onSelectStyleIconName = { chosenIcon = it; navController.popBackStack() },
                    onNavigationItemClicked = { navController.popBackStack() },
                )
            }
            // ChooseStyleGroup is a Java object route: its serializer is found at run time.
            destination(ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], ChooseStyleGroup::class, emptyMap()) {
                StyleSelectionScreen(
                    onChooseStyle = { chosenStyle = it; navController.popBackStack() },
                    onChoseGroup = { group ->
                        if (group != null) {
                            navController.navigate(ChooseStyle(group))
                        } else {
                            // A null group is the custom-style choice: the style is cleared and
                            // the form is shown again.
                            chosenStyle = null
                            navController.popBackStack()
                        }
                    },
                    onNavigationItemClicked = { navController.popBackStack() },
                )
            })
            composable<ChooseStyle> { entry ->
                val chooserViewModel: StyleChooserViewModel = hiltViewModel()
                StylePicker(
                    selectedGroup = entry.toRoute<ChooseStyle>().group.orEmpty(),
                    viewModel = chooserViewModel,
                    onChooseStyle = { index ->
                        chosenStyle = chooserViewModel.styleDao.value?.getOrNull(index)
                        navController.popBackStack<AddRecipe>(inclusive = false)
                    },
                    onNavigationItemClicked = { navController.popBackStack() },
                )
            }
        }
    }
}
