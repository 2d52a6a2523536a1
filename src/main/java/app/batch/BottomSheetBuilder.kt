/*
 * Returns the composable content of one sheet destination, choosing the sheet by the fixed kind.
 * Each branch reads any route arguments from the back stack entry and builds its callbacks with
 * remember. It then hands them to the sheet. Selection callbacks are StateUpdateAction instances
 * that write into the shared state and then navigate. Dismiss and create callbacks are
 * NavigationAction or RecipeNavigationAction instances with fixed numeric kinds. Kind 5 is the one
 * branch that reads state instead of writing it.
 */
package app.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.batchapplication.ui.BatchApplicationSheet
import app.batch.BarcodeDialog
import app.batch.ChooseIconDialog
import app.info.InfoBottomSheet
import app.batch.AssociateInstrumentDialog
import app.navigation.NavigationAction
import app.recipe.RecipeNavigationAction
import app.recipe.edit.AddRecipeNavigation
import java.util.UUID

/**
 * Content of the bottom sheets of the add batch flow; [kind] selects the sheet.
 */
fun BottomSheetBuilder(
    navigator: NavController,
    state: MutableState<Any?>,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (kind) {
        // Kind 0 decodes the entry as RecipeSelectionNavigation and passes its projectId as the
        // dialog's first argument; a chosen icon string is stored through StateUpdateAction kind
        // 0.
        0 -> {
            val projectId = entry.toRoute<RecipeSelectionNavigation>().projectId
            // Keyed on navigator only, so the same callback objects survive recompositions while
            // the navigator stays the same.
            val onIconSelected = remember(navigator) { StateUpdateAction(navigator, state, 0) }
            val onBackClicked = remember(navigator) { NavigationAction(navigator, 18) }
            ChooseIconDialog(
                projectId,
                null,
                onIconSelected = onIconSelected,
                onBackClicked = onBackClicked,
            )
        }
        // Kind 1 needs no route arguments; a chosen Recipe is stored through StateUpdateAction
        // kind 1.
        1 -> {
            val onClose = remember(navigator) { NavigationAction(navigator, 19) }
            val onSelectRecipe = remember(navigator) { StateUpdateAction(navigator, state, 1) }
            val onCreateRecipeClicked = remember(navigator) { NavigationAction(navigator, 20) }
            RecipeSelectionContent(
                onClose = onClose,
                onSelectRecipe = onSelectRecipe,
                onCreateRecipeClicked = onCreateRecipeClicked,
            )
        }
        5 -> {
            // The state must already hold a Boolean here; a null or non-Boolean value makes this
            // cast throw.
            val enabled = state.value as Boolean
            val onBackClicked = remember(navigator) { NavigationAction(navigator, 24) }
            InfoBottomSheet(
                enabled = enabled,
                onBackClicked = onBackClicked,
            )
        }
        // Kind 2 stores the chosen ApplicationType through StateUpdateAction kind 2.
        2 -> {
            val onNavigateBack = remember(navigator) { NavigationAction(navigator, 21) }
            val onRecipeClicked = remember(navigator) { StateUpdateAction(navigator, state, 2) }
            BatchApplicationSheet(
                onClose = onNavigateBack,
                onSelectBatchApplication = onRecipeClicked,
            )
        }
        3 -> {
            // Kind 3 reads shouldCheckForExisting from the route, and the scanned string is stored
            // through StateUpdateAction kind 3.
            val shouldCheck = entry.toRoute<BarcodeNavigation>().shouldCheckForExisting
            val onScannedCode = remember(navigator) { StateUpdateAction(navigator, state, 3) }
            val onCancel = remember(navigator) { NavigationAction(navigator, 22) }
            BarcodeDialog(
                null,
                shouldCheck,
                onScannedCode = onScannedCode,
                onCancel = onCancel,
            )
        }
        4 -> {
            // A null projectId stays null; a string that is not a UUID makes UUID.fromString throw
            // IllegalArgumentException.
            val instrumentId = entry.toRoute<AssociateInstrumentNavigation>().projectId
                ?.let { UUID.fromString(it) }
            val onInstrumentSelected = remember(navigator) { StateUpdateAction(navigator, state, 4) }
            val onCreateInstrument = remember(navigator) { NavigationAction(navigator, 23) }
            AssociateInstrumentDialog(
                instrumentId = instrumentId,
                onInstrumentSelected = onInstrumentSelected,
                onCreateInstrument = onCreateInstrument,
            )
        }
        else -> {
            // Every other kind, including 6 and above, decodes AddRecipeNavigation;
            // StateUpdateAction kind 7 falls into its else branch, storing a String and popping
            // back.
            val iconName = entry.toRoute<AddRecipeNavigation>().currentIconName
            val onIconSelected = remember(navigator) { StateUpdateAction(navigator, state, 7) }
            val onBackClicked = remember(navigator) { RecipeNavigationAction(navigator, 14) }
            ChooseIconDialog(
                iconName,
                null,
                onIconSelected = onIconSelected,
                onBackClicked = onBackClicked,
            )
        }
    }
}
