/*
 * Shows the fermentation formulas available to the current app as option rows and, for the wine
 * standard only, a text field and save button for its custom parameter. The selected formula comes
 * from the data store flow, so a tap writes the new choice through the view model and the row
 * marks follow the flow's next value. The text field edits the view model's temperatureText
 * directly. Saving parses that text and hands the number to the view model, which clamps it,
 * stores it and then calls onBack.
 */
package app.fermentation.temperature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import app.constants.Dimens
import app.screens.OptionRow
import app.ui.widgets.PrimaryButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.formulaStringRes
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.methods_library.fermentation.FermentationEnum
import kotlinx.coroutines.launch

/**
 * The alcohol calculation page: the app's fermentation formulas, the stored one selected; with the
 * Wine standard, its custom parameter (clamped to 125..136 before it is saved).
 */
@Composable
fun WineStandardScreen(viewModel: TemperatureViewModel?, onBack: () -> Unit) {
    // A caller may pass its own view model; null falls back to the Hilt-provided one of the
    // current view model store owner.
    val model = viewModel ?: hiltViewModel<TemperatureViewModel>()
    // The value starts as null until the flow emits, so on the first frame no row is marked and
    // the custom field stays hidden.
    val fermentation by model.dataStoreRepository.fermentationFlow.collectAsState(null)
    val scope = rememberCoroutineScope()
    Column(
        Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        JalreZoApp.currentApp.appConfig.availableFermentations.forEach {
            // Each tap launches in the composition's scope, so a write still running is cancelled
            // if the screen leaves composition.
            OptionRow(stringResource(it.formulaStringRes()), it == fermentation) { scope.launch { model.setFermentationCoroutine(it) } }
        }
        if (fermentation == FermentationEnum.WineStandard) {
            Text(stringResource(R.string.custom_parameter), Modifier.padding(top = Dimens.padding))
            TextField(
                model.temperatureText.value, { model.temperatureText.value = it }, Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true,
            )
            PrimaryButton(stringResource(R.string.general_save)) {
                // Empty or unparseable text falls back to the wine standard constant, so a save
                // always goes through.
                val value = model.temperatureText.value.parseDouble() ?: FermentationEnum.wineStandardConstant.toDouble()
                scope.launch { model.clampAndSaveTemperatureCoroutine(value, onBack) }
            }
        }
    }
}
