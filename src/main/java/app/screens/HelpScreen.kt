/*
 * Shows one radio row per BeerEnergyMode, marking the energy method the view model has stored, and
 * a button that opens the help desk address through the platform URI handler.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.common2.BeerEnergyMode
import app.marketing.UrlConstants
import app.ui.widgets.GhostButton
import com.jalrezo.masterapp.R
import help.HelpViewModel

/** The energy formula page: Oxford or MEBAK, the stored one selected, and a link to the help desk. */
@Composable
fun HelpScreen(modifier: Modifier?, viewModel: HelpViewModel = hiltViewModel()) {
    // Starts as null, so no row is marked until energyMethod first emits.
    val method by viewModel.energyMethod.collectAsState(null)
    val uriHandler = LocalUriHandler.current
    Column((modifier ?: Modifier).padding(dimensionResource(R.dimen.padding_standard)), horizontalAlignment = Alignment.CenterHorizontally) {
        // A click only reports the choice to the view model; the mark moves when energyMethod
        // emits the new value.
        BeerEnergyMode.entries.forEach { OptionRow(stringResource(it.titleResId), it == method) { viewModel.onEnergyMethodSelected(it) } }
        GhostButton(stringResource(R.string.learn_more)) { uriHandler.openUri(UrlConstants.HELP_DESK_EN) }
    }
}
