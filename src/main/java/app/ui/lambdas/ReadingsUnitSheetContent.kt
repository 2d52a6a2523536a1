/*
 * Connects the reducer state to ReadingsUnitConfiguration. It reads the selected unit config and
 * current input text from uiState and routes the sheet's callbacks to the view model. Kind 2 of
 * UnitSelectionHandler sends input edits as events, and kind 3 sends learn-more links as effects.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel
import app.measurement.customparameter.CustomParameterReducer as ReadingsUnitContract

// Bottom sheet content shown while a unit configuration is selected.
class ReadingsUnitSheetContent(
    private val uiState: State<ReadingsUnitContract.State>,
    private val settingsModel: ReadingsUnitViewModel,
    private val sheetState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The config is read once, so the same non-null value is smart-cast and captured by the
        // save and reset lambdas.
        val selectedUnitConfig = uiState.value.selectedUnitConfig
        // With no unit selected, the sheet renders nothing.
        if (selectedUnitConfig != null) {
            // Only the save path receives sheetState, so resetting leaves the sheet's visibility
            // untouched.
            ReadingsUnitConfiguration(
                config = selectedUnitConfig,
                input = uiState.value.customValueInput,
                onInputChange = UnitSelectionHandler(settingsModel, 2),
                onSave = { saveCustomParameter(settingsModel, selectedUnitConfig, sheetState) },
                onReset = { notifyParameterEdit(settingsModel, selectedUnitConfig) },
                onLearnMoreClicked = UnitSelectionHandler(settingsModel, 3),
            )
        }
    }
}
