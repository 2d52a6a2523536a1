/*
 * Lays out the recipe chooser as a Scaffold whose top bar and body share the same create-recipe
 * callback.
 */
package app.batch

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.brewing.project.Recipe
import androidx.compose.ui.res.colorResource as themeColor
import com.jalrezo.masterapp.R

@Composable
fun RecipeSelectionContent(
    onClose: () -> Unit,
    onSelectRecipe: (recipe: Recipe) -> Unit,
    onCreateRecipeClicked: () -> Unit,
) {
    // The Scaffold's inner padding is passed to BottomContent so the body is laid out below the
    // top bar.
    Scaffold(
        topBar = {
            RecipeSelectionTopContent(
                onClose = onClose,
                onCreateRecipeClicked = onCreateRecipeClicked,
            )
        },
        containerColor = themeColor(R.color.backgroundScreen),
        content = {
            BottomContent(
                paddingValues = it,
                onCreateRecipeClicked = onCreateRecipeClicked,
                onSelectRecipe = onSelectRecipe
            )
        }
    )
}
