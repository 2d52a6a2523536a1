/*
 * Renders the SmartRef settings list from three view-model flows: the device factor shown as a
 * subtitle, the optional correction, and the badge flag. The number of rows sets each row's
 * grouped-card position, and each row navigates through a numbered calculation action. The note
 * below is handed to SmartRefSettingsContent together with the help link resolved here.
 */
package app.screen.wort

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.calculations.navigation.CalculationNavigationAction
import app.marketing.UrlConstants
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getShortTitle

/**
 * SmartRef calculation settings: the wort correction factor and, once a correction is set, the
 * alcohol correction formula, each opening its page; below, the settings note (to confirm while new).
 */
@Composable
fun SmartRefScreen(
    navigate: (NavDirections, NavOptions?) -> Unit,
    modifier: Modifier?,
    viewModel: SmartRefViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val config = JalreZoApp.currentApp.appConfig
    // Uses the help desk link when the app config gives no alcohol-correction link, so the note
    // always has a link to open.
    val url = config.alcoholCorrectionLink ?: UrlConstants.HELP_DESK_EN
    // The initial values null, null and false are what this screen renders until each flow first
    // emits.
    val zalraNex by viewModel.connectedDevice.collectAsState(null)
    val correction by viewModel.smartRefSettings.collectAsState(null)
    val isSmartRefEnabled by viewModel.smartRefEnabled.collectAsState(false)
    // Two rows when a correction exists, one otherwise. With 2, the first row takes index 0 of 2
    // and the second index 1 of 2, so the grouped-card shapes join up.
    val count = if (correction != null) 2 else 1

    Column(
        modifier = (modifier ?: Modifier).padding(dimensionResource(R.dimen.padding_standard)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsRow(
            stringResource(R.string.wort_correction), groupedItemModifier(0, count, Modifier),
            subtitle = zalraNex?.toString(), showChevron = true,
            onClick = { CalculationNavigationAction(navigate, 6).invoke() },
        )
        // Placed at count - 1, which is index 1, the last slot. This row is only composed when
        // count is 2.
        if (correction != null) SettingsRow(
            stringResource(R.string.alcohol_correction), groupedItemModifier(count - 1, count, Modifier),
            subtitle = correction?.let { stringResource(it.getShortTitle()) }, showChevron = true,
            onClick = { CalculationNavigationAction(navigate, 7).invoke() },
        )
        // Animates the swap between the confirm dialog and the plain description whenever the
        // badge flag changes.
        AnimatedContent(targetState = isSmartRefEnabled, label = "SmartRef settings note") { targetState ->
            SmartRefSettingsContent(targetState, url, viewModel, context)
        }
    }
}
