/*
 * Composable pieces for the correction and recipe destinations. FormulaContent switches between
 * the formula list and a full-size loading indicator. The two destination composables each build
 * their callback objects inside remember, keyed on the NavHostController or result callback, and
 * pass them to the recipe or style screen.
 */
package app.correction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.animation.visible.BaseActions
import app.batch.DialogActionCallback
import app.navigation.NavigationHandlers
import app.projects.styles.StyleSelectionScreen
import app.recipe.edit.AddRecipe
import app.recipe.edit.AddRecipeScreen
import app.recipe.edit.AddRecipeNavigation
import app.ui.navigation.ContextHelper
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import java.util.UUID

@Composable
internal fun FormulaContent(
    isLoaded: Boolean,
    paddingValues: PaddingValues,
    currentFormula: State<ZalvezaCorrection?>,
    onSelectFormula: (ZalvezaCorrection) -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    if (isLoaded) {
        // With no current formula, the app config's default zalveza correction is shown as
        // selected.
        CorrectionScreens.FormulaSelectorContent(
            modifier = Modifier.padding(paddingValues),
            currentFormula = currentFormula.value ?: JalreZoApp.currentApp.appConfig.defaultAlcoholCorrectionMethod,
            onSelectFormula = onSelectFormula,
            onLearnMoreClicked = onLearnMoreClicked,
        )
    } else {
        LoadingIndicatorSection(Modifier.fillMaxSize())
    }
}

@Composable
internal fun AddRecipeDestination(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onRecipeResult: (Any?) -> Unit,
    recipeName: State<String?>,
    selectedStyle: State<Style?>,
) {
    val routeId = backStackEntry.toRoute<AddRecipe>().id
    // A route without an id gives null, which goes on to AddRecipeScreen; an id that is not a
    // valid UUID string makes UUID.fromString throw IllegalArgumentException.
    val id = if (routeId != null) UUID.fromString(routeId) else null
    // The recipeName State object itself is handed over, not its current value, and the handler is
    // rebuilt only when navController changes.
    val onNavigate = remember(navController) { AddRecipeNavigation(navController, recipeName, 3) }
    val onNavigateBack = remember(navController) { NavigationHandlers(navController, 13) }
    // Keyed on onRecipeResult, so a new result lambda gives a new callback object.
    val onResult = remember(onRecipeResult) { DialogActionCallback(onRecipeResult, 11) }
    // Reading recipeName.value and selectedStyle.value here makes this destination recompose
    // whenever either State changes.
    AddRecipeScreen(id, recipeName.value, selectedStyle.value, null, onNavigate, onNavigateBack, onResult)
}

@Composable
internal fun StyleSelectionDestination(
    navController: NavHostController,
    nameState: State<*>,
    inputState: State<*>,
    styleState: State<*>,
) {
    // All three States are passed as objects, and only a new navController rebuilds this handler.
    val onSelect = remember(navController) {
        BaseActions(navController, nameState, inputState, styleState, 7)
    }
    val onNavigate = remember(navController) { ContextHelper(navController, 7) }
    val onNavigateBack = remember(navController) { NavigationHandlers(navController, 15) }
    StyleSelectionScreen(null, onSelect, onNavigate, onNavigateBack)
}
