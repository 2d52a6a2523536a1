/*
 * Builds the calculation settings page: one radio row per EnergyUnit, marked against the view
 * model's stored unit, then an energy formula row that shows the stored method's title and
 * navigates onward when tapped. HelpScreen also uses OptionRow and titleResId, so both pages label
 * and select energy methods the same way.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.calculations.navigation.CalculationNavigationAction
import app.common2.BeerEnergyMode
import app.ui.settings.SettingsRow
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.EnergyUnit
import help.HelpViewModel

/** General calculation settings: the energy unit to pick, and the energy formula row (opens its page). */
@Composable
fun MainScreen(
    modifier: Modifier?,
    onNavigate: (NavDirections, NavOptions?) -> Unit,
    viewModel: HelpViewModel = hiltViewModel(),
) {
    // Both values start as null until their flows emit, so at first no unit is marked and the
    // formula row has no subtitle.
    val unit by viewModel.energyUnit.collectAsState(null)
    val method by viewModel.energyMethod.collectAsState(null)
    Column((modifier ?: Modifier).padding(dimensionResource(R.dimen.padding_standard))) {
        showSectionHeader(stringResource(R.string.energy))
        EnergyUnit.entries.forEach { OptionRow(stringResource(it.stringResId), it == unit) { viewModel.onEnergyUnitSelected(it) } }
        // Each tap builds a new navigation action and runs it at once with the caller's
        // onNavigate.
        SettingsRow(
            stringResource(R.string.energy), subtitle = method?.let { stringResource(it.titleResId) }, showChevron = true,
            onClick = { CalculationNavigationAction(onNavigate, 5).invoke() },
        )
    }
}

/** A choice of a list: its title and whether it is the stored one. */
@Composable
fun OptionRow(title: String, selected: Boolean, onClick: () -> Unit) {
    // Both the row and the radio button call onClick, so tapping the label or the button has the
    // same effect.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        Text(title)
    }
}

val BeerEnergyMode.titleResId: Int
    get() = when (this) {
        BeerEnergyMode.OXFORD -> R.string.energy_oxford_long
        BeerEnergyMode.MEBAK -> R.string.energy_mebak
    }
