/*
 * Hosts the batch form and its chooser screens in one nested navigation graph. Five remembered
 * states carry the results back: a chooser writes its pick into its state and pops itself. The
 * form holds the same state objects and reads them on its next composition. Cancelling a chooser
 * only pops it, so the state stays unchanged.
 */
package batchform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel as scanViewModel
import app.batch.AddBatch
import app.batch.AddBatchComposable
import app.batch.AddBatchViewModel
import app.batch.BarcodeDialog
import app.batch.AssociateInstrumentDialog
import app.instruments.DeviceListScreen
import app.batch.ChooseRecipeDialog
import app.batch.RecipeSelectionContent
import app.di.ProjectViewModel
import barcode.BarcodeScanConfig
import com.jalrezo.masterapp.ScanBarcodeContent
import app.batch.ChooseBatchApplicationType
import app.batchapplication.ui.BatchApplicationSheet
import app.brewing.project.InstrumentEntity
import app.brewing.project.Recipe
import com.jalrezo.masterapp.enums.ApplicationType
import app.batch.ChooseIconDialog
import app.projects.styles.IconPicker
import androidx.navigation.toRoute
import java.util.UUID

/**
 * The add/edit batch sheet's inner navigation: the form (route AddBatch, for [batchId] or a new
 * batch) and the choosers it opens, whose results come back through the states below. [onClose]
 * ends the sheet (saved or not).
 */
@Composable
fun AddBatchScreen(navController: NavHostController?, batchId: UUID?, onClose: () -> Unit) {
    // Uses the caller's controller when one is given, otherwise one remembered here.
    val nav = navController ?: rememberNavController()
    // Called outside the NavHost, so this view model belongs to the enclosing owner and outlives
    // the chooser routes.
    val viewModel: AddBatchViewModel = hiltViewModel()
    // Starts as false until the flow first emits.
    val signedIn = viewModel.bluetoothConfig.collectAsState(false)
    // Held with remember, so the picks last across recompositions but not across a recreated
    // activity.
    val iconState = remember { mutableStateOf<String?>(null) }
    val barcodeState = remember { mutableStateOf<String?>(null) }
    val recipeState = remember { mutableStateOf<Recipe?>(null) }
    val applicationTypeState = remember { mutableStateOf<ApplicationType?>(null) }
    val instrumentState = remember { mutableStateOf<InstrumentEntity?>(null) }

    // A null batchId gives a route with no id, which opens the form for a new batch.
    NavHost(nav, startDestination = AddBatch(batchId?.toString())) {
        // The form gets the controller to open the choosers, the states to read their picks, and
        // onClose to end the sheet.
        composable<AddBatch>(
            content = AddBatchComposable(
                nav, signedIn, batchId, { onClose() },
                iconState, barcodeState, recipeState, applicationTypeState, instrumentState,
            )
        )
        // The style icon chooser: the picked icon comes back to the form.
        composable<ChooseIconDialog> { entry ->
            IconPicker(
                selectedIconName = entry.toRoute<ChooseIconDialog>().currentIcon.orEmpty(),
                onSelectStyleIconName = { iconState.value = it; nav.popBackStack() },
                onNavigationItemClicked = { nav.popBackStack() },
            )
        }
        // The recipe chooser (signed in only): the picked recipe comes back to the form. Its create stays idle:
        // the recipe-create and paywall routes of this sheet (CreateRecipeDialog, PremiumDialog) are not in this build.
        composable<ChooseRecipeDialog> {
            RecipeSelectionContent(
                onClose = { nav.popBackStack() },
                onSelectRecipe = { recipeState.value = it; nav.popBackStack() },
                onCreateRecipeClicked = {},
            )
        }
        composable<ChooseBatchApplicationType> {
            // The picked application type comes back to the form through its state.
            BatchApplicationSheet(
                onClose = { nav.popBackStack() },
                onSelectBatchApplication = { applicationTypeState.value = it; nav.popBackStack() },
            )
        }
        // The instrument list: the picked instrument is linked when the batch is saved.
        composable<AssociateInstrumentDialog> {
            // Inside a destination, hiltViewModel() is scoped to this back-stack entry and cleared
            // once the list is popped; adding does nothing here.
            DeviceListScreen(hiltViewModel(), null, onAdd = {}, onSelect = { instrumentState.value = it; nav.popBackStack() }) { nav.popBackStack() }
        }
        // The scanner names the batch's code: a code another batch carries is refused.
        // (The route is a Java class: the serialization plugin makes no toRoute<BarcodeDialog>(), so its flag is read as the argument.)
        composable<BarcodeDialog> { entry ->
            val host = scanViewModel { ProjectViewModel(viewModel.projectRepository) }
            // The host view model is created on this entry with the form's project repository. The
            // entry's arguments must be present; a missing flag reads as false.
            ScanBarcodeContent(
                BarcodeScanConfig(entry.arguments!!.getBoolean("shouldCheckForExisting"), host),
                { code -> barcodeState.value = code; nav.popBackStack() },
            ) { nav.popBackStack() }
        }
    }
}
