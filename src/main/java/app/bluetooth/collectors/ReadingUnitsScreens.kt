/*
 * Builds the display-unit settings page in Compose. ReadingUnitsScreen places a card holding
 * DisplayUnitsList, then a description and a help link. DisplayUnitsList reads the stored unit for
 * each category from the view model's repository flows. For each DisplayUnit in the current app's
 * config, it renders ReadingUnitsContent with that category's enum entries as the choices. A tap
 * goes to switchMeasurementUnit, but the highlighted row comes only from what the flows emit, not
 * from the tap itself.
 */
package app.bluetooth.collectors

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.marketing.UrlConstants
import app.model.units.MeasureUnit
import app.model.units.SettingsViewModel
import app.screens.OptionRow
import appconfig.DisplayUnit
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import typography.TextSize
import app.ui.widgets.AppText
import app.ui.widgets.GhostButton
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit

// -------------------------------------------------------------------------
// Main settings screen
// -------------------------------------------------------------------------

/**
 * The display units page: one choice list per display unit the app offers (temperature,
 * colour, pressure, energy), then the description and a learn-more link.
 *
 * @param viewModel Stores a picked unit, then syncs.
 * @param onNavigate Forwarded to [DisplayUnitsList].
 */
@Composable
fun ReadingUnitsScreen(
    viewModel: SettingsViewModel,
    onNavigate: () -> Unit
) {
    // Read here during composition because a CompositionLocal cannot be read inside the
    // non-composable click lambda below.
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // -- Units card ----------------------------------------------------
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.backgroundCustomCardView)),
        ) {
            // Which categories appear, and in what order, comes from the running app's config, so
            // a category missing from availableDisplayUnits gets no section.
            DisplayUnitsList(
                viewModel = viewModel,
                displayUnits = JalreZoApp.currentApp.appConfig.availableDisplayUnits,
                onNavigate = onNavigate,
                onClick = { unit -> viewModel.switchMeasurementUnit(unit) }
            )
        }

        // -- Description + learn more link ---------------------------------
        AppText(
            stringResource(R.string.display_unts_description),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            style = AppTextStyle(size = TextSize.tiny, color = TextColor.secondary)
        )
        // Opens the same constant link whatever the device locale.
        GhostButton(stringResource(R.string.learn_more)) { uriHandler.openUri(UrlConstants.HELP_DESK_EN) }
    }
}

// -------------------------------------------------------------------------
// Unit picker list
// -------------------------------------------------------------------------

@Composable
fun DisplayUnitsList(
    viewModel: SettingsViewModel,
    displayUnits: List<DisplayUnit>,
    onNavigate: () -> Unit,
    onClick: (MeasureUnit) -> Unit
) {
    val repository = viewModel.dataStoreRepository
    // collectAsState(null) yields null until the first emission, so no row is highlighted on the
    // first frame. All four flows are collected even when the config lists fewer categories.
    val temperature by repository.temperatureUnitFlow.collectAsState(null)
    val color by repository.colorUnitFlow.collectAsState(null)
    val pressure by repository.pressureUnitFlow.collectAsState(null)
    val energy by repository.energyUnitFlow.collectAsState(null)
    // Sections render in the order of displayUnits, and a duplicate entry would render its section
    // twice.
    displayUnits.forEach { displayUnit ->
        when (displayUnit) {
            // Each branch pairs a title with all entries of the category's enum and that
            // category's stored value. The enum's declaration order sets the row order.
            DisplayUnit.temperature -> ReadingUnitsContent(Modifier, R.string.temperature, TemperatureUnit.entries, temperature, onClick)
            DisplayUnit.color -> ReadingUnitsContent(Modifier, R.string.beer_color, ColorUnit.entries, color, onClick)
            DisplayUnit.pressure -> ReadingUnitsContent(Modifier, R.string.pressure_title_template, PressureUnit.entries, pressure, onClick)
            DisplayUnit.energyUnit -> ReadingUnitsContent(Modifier, R.string.energy, EnergyUnit.entries, energy, onClick)
        }
    }
}

// -------------------------------------------------------------------------
// Unit selector
// -------------------------------------------------------------------------

/** A labelled choice of units: the stored one selected; a tap hands the unit to [onSelect]. */
@Composable
fun ReadingUnitsContent(
    modifier: Modifier,
    @StringRes titleRes: Int,
    items: List<MeasureUnit>,
    currentSelected: MeasureUnit?,
    onSelect: (MeasureUnit) -> Unit
) {
    // The horizontal padding is added after the caller's modifier, so it insets the content inside
    // whatever the caller already set.
    Column(modifier.padding(horizontal = 8.dp)) {
        showSectionHeader(stringResource(titleRes))
        // A row is selected when it equals the stored unit, so with distinct entries at most one
        // row is highlighted. A unit without a string resource is labelled with its toString()
        // text.
        items.forEach { unit ->
            OptionRow(unit.stringResId?.let { stringResource(it) } ?: unit.toString(), unit == currentSelected) { onSelect(unit) }
        }
    }
}
