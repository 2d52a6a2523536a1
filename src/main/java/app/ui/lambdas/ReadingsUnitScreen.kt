/*
 * Builds the reading units settings screen from the view model's state. It shows one row per unit
 * the current app offers, marks the selected one, and adds an edit button for units with a
 * configurable parameter. Taps go through remembered selection handlers, and the more-units button
 * sends an effect. A coroutine hands the view model's effects, the URI handler, onMoreUnits and
 * two local flags to a collection job. showSheet controls the bottom sheet, and showConfirm
 * triggers onPremiumUnit. The top-level functions below each forward one user action to the view
 * model.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.measurement.customparameter.CustomParameterReducer.Effect
import app.screens.OptionRow
import app.ui.widgets.GhostButton
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.ConfigurableParameter
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.masterapp.extensions.getListItemTitle
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The reading units choice: the app's reading units, the stored one selected; a tap stores
 * the unit (premium units only with premium: otherwise [onPremiumUnit]); a unit with a custom
 * parameter has an edit button that opens the parameter's sheet (ReadingsUnitSheetContent);
 * "more units" leads to [onMoreUnits] (the apps promotion). Plain composable standing for the
 * Composer-passing ReadingsUnitScreenRoute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadingsUnitScreen(viewModel: ReadingsUnitViewModel, onPremiumUnit: () -> Unit = {}, onMoreUnits: () -> Unit) {
    // Read as Compose state, so every new view model state recomposes the rows and the selection
    // mark.
    val state = viewModel.state.collectAsState()
    val uriHandler = LocalUriHandler.current
    val showSheet = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection restarts only when a different view model is passed;
    // only Effect instances reach the job.
    LaunchedEffect(viewModel) {
        EffectCollectionJob(viewModel.effect.filterIsInstance<Effect>(), uriHandler, onMoreUnits, showSheet, showConfirm)(this)
    }
    // A premium unit picked without premium: the purchase dialog.
    if (showConfirm.value) LaunchedEffect(Unit) {
        // Clearing the flag first removes this effect on the next composition, so each switch to
        // true calls onPremiumUnit once.
        showConfirm.value = false
        onPremiumUnit()
    }
    // Remembered per view model, so recompositions reuse the same two handlers.
    val select = remember(viewModel) { UnitSelectionHandler(viewModel, 0) }
    val edit = remember(viewModel) { UnitSelectionHandler(viewModel, 1) }
    Column(Modifier.padding(horizontal = 8.dp)) {
        showSectionHeader(stringResource(R.string.settings_measurement_unit))
        // The unit list comes from the current app's configuration, not from the view model state.
        JalreZoApp.currentApp.appConfig.availableReadingsUnits.forEach { unit ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    // A row is marked when its unit equals the state's selected unit.
                    OptionRow(stringResource(unit.getListItemTitle()), unit == state.value.selectedUnit) { select(unit) }
                }
                // Only units with a configurable parameter get the edit button.
                if (unit.getConfigurableParameter() != null) {
                    IconButton(onClick = { edit(unit) }) {
                        Icon(Icons.Outlined.Settings, stringResource(R.string.custom_parameter))
                    }
                }
            }
        }
        // The button only sends an effect; the collection job started above handles what follows.
        GhostButton(stringResource(R.string.more_units)) { viewModel.sendEffect(Effect.ShowMoreUnits) }
    }
    if (showSheet.value) {
        // Dismissing the sheet only clears the flag; nothing is saved.
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }) {
            // The sheet content also gets the flag, so it can close the sheet itself.
            ReadingsUnitSheetContent(state, viewModel, showSheet)(this)
        }
    }
}

/** A unit tapped: stored (premium units only with premium). */
fun selectUnit(viewModel: ReadingsUnitViewModel, unit: ReadingsUnit) = viewModel.selectReadingsUnit(unit)

/** A unit's edit button: its stored parameter value goes into the sheet, which opens. */
fun editUnitParameter(viewModel: ReadingsUnitViewModel, unit: ReadingsUnit) = viewModel.editCustomParameter(unit)

/** The sheet's save: the typed value is stored under the parameter's key; the sheet closes. */
fun saveCustomParameter(viewModel: ReadingsUnitViewModel, config: ConfigurableParameter, sheetState: MutableState<Boolean>) {
    // The save is requested before the flag is cleared, and clearing it removes the sheet on the
    // next composition.
    viewModel.saveNewCustomParameter(config.preferencesKey)
    sheetState.value = false
}

/** The sheet's reset: the parameter's default is shown and stored. */
fun notifyParameterEdit(viewModel: ReadingsUnitViewModel, config: ConfigurableParameter) =
    viewModel.resetCustomParameterInput(config.preferencesKey)
