package app.ui.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.measurement.customparameter.CustomParameterReducer.Effect
import app.ui.widgets.GhostButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screens.OptionRow
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getListItemTitle
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel

/**
 * The reading units choice (10.3): the app's reading units, the stored one selected; a tap stores
 * the unit (premium units only with premium: otherwise [onPremiumUnit]); "more units" leads to
 * [onMoreUnits] (the apps promotion). Plain composable standing for the Composer-passing
 * ReadingsUnitScreenRoute.
 */
@Composable
fun ReadingsUnitScreen(viewModel: ReadingsUnitViewModel, onPremiumUnit: () -> Unit = {}, onMoreUnits: () -> Unit) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.effect.collect {
            when (it) {
                Effect.ShowMoreUnits -> onMoreUnits()
                Effect.PremiumUnitClicked -> onPremiumUnit()
            }
        }
    }
    Column(Modifier.padding(horizontal = 8.dp)) {
        showSectionHeader(stringResource(R.string.settings_measurement_unit))
        JalreZoApp.currentApp.appConfig.availableReadingsUnits.forEach { unit ->
            OptionRow(stringResource(unit.getListItemTitle()), unit == state.selectedUnit) { viewModel.selectReadingsUnit(unit) }
        }
        GhostButton(stringResource(R.string.more_units)) { viewModel.sendEffect(Effect.ShowMoreUnits) }
    }
}
