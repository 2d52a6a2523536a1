/*
 * Builds the calculation settings section from two flows on the view model's dataStoreRepository.
 * A row is shown only for each value that is present. Both flows start as null through
 * collectAsState, so a row appears only after its value arrives. Each row's grouped position is
 * measured against the number of visible rows. Clicking a row navigates through
 * CalculationNavigationAction, with a different index for each row.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.calculations.navigation.CalculationNavigationAction
import app.settings2.UnitSettingsViewModel
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.fermentation.FermentationEnum
import formatting.NumberFormatter

/**
 * EasyDens calculation settings: the alcohol calculation row (once a fermentation formula is set,
 * with its short name) and the temperature coefficient row (once a coefficient is set, with its value).
 */
@Composable
fun MainScreen(
    modifier: Modifier?,
    onNavigate: (NavDirections, NavOptions?) -> Unit,
    viewModel: UnitSettingsViewModel = hiltViewModel(),
) {
    val fermentation by viewModel.dataStoreRepository.fermentationFlow.collectAsState(null)
    val coefficient by viewModel.dataStoreRepository.alphaCoefficientFlow.collectAsState(null)
    // count is 0, 1 or 2 and gives the size of the visible group passed to groupedItemModifier.
    val count = listOfNotNull(fermentation, coefficient).size
    // A null modifier falls back to the plain Modifier before the standard padding is added.
    Column((modifier ?: Modifier).padding(dimensionResource(R.dimen.padding_standard))) {
        fermentation?.let {
            // The when covers every FermentationEnum case; BeerStandard and WineStandard share the
            // same label.
            val label = when (it) {
                FermentationEnum.HubertHanghofer -> R.string.hanghofer
                FermentationEnum.BeerStandard, FermentationEnum.WineStandard -> R.string.standard
                FermentationEnum.BeerAlternative -> R.string.alternative
                FermentationEnum.CjjBerry -> R.string.cjj_berry_method_short
                FermentationEnum.HallEquation -> R.string.hall_equation_short
            }
            // The fermentation row always takes position 0. Clicking it creates and immediately
            // invokes a CalculationNavigationAction with onNavigate and 3.
            SettingsRow(
                stringResource(R.string.alcohol_calculation), groupedItemModifier(0, count, Modifier),
                subtitle = stringResource(label), showChevron = true,
                onClick = { CalculationNavigationAction(onNavigate, 3).invoke() },
            )
        }
        coefficient?.let {
            // Position count - 1 is index 1 of 2 when both rows show, or index 0 of 1 when this
            // row is alone. The value is formatted as a Double with the app config's
            // numAlphaDigits.
            SettingsRow(
                stringResource(R.string.temperature_coefficient), groupedItemModifier(count - 1, count, Modifier),
                subtitle = NumberFormatter.format(it.toDouble(), JalreZoApp.currentApp.appConfig.numAlphaDigits), showChevron = true,
                onClick = { CalculationNavigationAction(onNavigate, 4).invoke() },
            )
        }
    }
}
