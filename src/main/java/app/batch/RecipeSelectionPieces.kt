/*
 * Supplies the recipe chooser's two slots: a top bar and the shared recipes screen in selectable
 * mode. Both report only through callbacks. onCreateRecipeClicked serves both the bar's create
 * button and the list's empty-state action, and a tapped recipe reaches onSelectRecipe.
 */
package app.batch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.Recipe
import app.ui.widgets.topBarTitle
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.recipes.RecipesScreen

// The pieces of the recipe chooser (RecipeSelectionContent, add-batch route ChooseRecipeDialog).

/** The chooser's top bar: the close icon, the recipes title and the ghost "create" button. */
@Composable
fun RecipeSelectionTopContent(onClose: () -> Unit, onCreateRecipeClicked: () -> Unit) {
    // Close, the title and create sit in one row, vertically centred.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.general_close))
        }
        // weight(1f) gives the title box the space between the two buttons, so the title centres
        // in that gap rather than on the full width.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { topBarTitle(stringResource(R.string.recipes), null) }
        TextButton(onClick = onCreateRecipeClicked, content = CreateButtonContent)
    }
}

/** The Recipes tab's own list, selectable: a tap reports the recipe; the empty list's action is create. */
@Composable
fun BottomContent(paddingValues: PaddingValues, onCreateRecipeClicked: () -> Unit, onSelectRecipe: (Recipe) -> Unit) {
    // hiltViewModel() comes from the nearest ViewModelStoreOwner. The padding from the enclosing
    // scaffold is applied to the list.
    RecipesScreen(Modifier.padding(paddingValues), hiltViewModel(), selectable = true, onRefresh = onCreateRecipeClicked) {
        // Only the recipe is passed on from the tapped item.
        onSelectRecipe(it.recipe)
    }
}
