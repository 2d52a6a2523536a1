package app.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.brewing.project.InstrumentEntity
import app.brewing.project.Recipe
import com.jalrezo.masterapp.enums.ApplicationType
import java.util.UUID

/**
 * Builds the navigation destination for adding a batch. The field values are read from the passed
 * states on each composition, so the screen shows whatever a sheet last stored there.
 * [signedInState] holds whether a user is signed in: the recipe and application-type choosers need
 * an account (the AccountDialog route otherwise).
 *
 * Of the inner routes, ChooseBatchApplicationType, the recipe chooser (ChooseRecipeDialog), the barcode
 * scanner (BarcodeDialog), the style icon chooser (ChooseIconDialog) and the instrument association
 * (AssociateInstrumentDialog) are in this build: the account dialog is not, so signed out those rows do nothing.
 */
fun AddBatchComposable(
    navController: NavController,
    signedInState: State<Boolean>,
    batchId: UUID?,
    onSelected: (Boolean) -> Unit,
    iconState: MutableState<String?>,
    barcodeState: MutableState<String?>,
    recipeState: MutableState<Recipe?>,
    applicationTypeState: MutableState<ApplicationType?>,
    instrumentState: MutableState<InstrumentEntity?>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val parameters = backStackEntry.toRoute<AddBatch>()
    val projectId = parameters.projectId?.let { UUID.fromString(it) }

    ProjectEditScreen(
        projectId = projectId,
        projectName = iconState.value,
        selectedRecipeLocalId = recipeState.value,
        selectedAppEnum = applicationTypeState.value,
        projectNotes = barcodeState.value,
        selectedInstrument = instrumentState.value,
        onChooseStyleIconClicked = { navController.navigate(ChooseIconDialog(iconState.value)) },
        onPickRecipeClicked = {
            if (signedInState.value) navController.navigate(ChooseRecipeDialog.INSTANCE)
        },
        onPickApplicationClicked = {
            if (signedInState.value) navController.navigate(ChooseBatchApplicationType)
        },
        onOpenBarcodeScannerClicked = { navController.navigate(BarcodeDialog()) },
        onAssociateInstrumentClicked = { navController.navigate(AssociateInstrumentDialog(parameters.projectId)) },
        onRemoveInstrumentClicked = { instrumentState.value = null },
        onCloseClicked = onSelected,
    )
}
