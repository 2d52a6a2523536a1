/*
 * Builds the calculations settings list from the current app's configuration and draws each entry
 * as a grouped row with a chevron. Tapping a row runs a navigation action keyed by that row's
 * fixed index. The badge comes from the view model's flow and can only show on the row with index
 * 2.
 */
package app.calculations.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.settings.SettingsRow
import cards.groupedItemModifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType

/**
 * The calculations hub: General (apps with energy/calories), EasyDens, and SmartRef (apps that
 * connect a SmartRef, with the calculations badge); each row opens its settings page.
 */
@Composable
fun SettingsScreen(
    onNavigate: (NavDirections, NavOptions?) -> Unit,
    modifier: Modifier?,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Starts as false, so the badge stays hidden until the flow emits its first value.
    val viewModelState = viewModel.flow.collectAsState(initial = false)
    val config = JalreZoApp.currentApp.appConfig
    // Each pair holds a title resource and a fixed index that does not depend on which rows are
    // present; for example, without calorie support EasyDens keeps index 1 but sits at position 0.
    val rows = buildList<Pair<Int, Int>> {
        if (config.supportsCalories) add(R.string.general to 0)
        add(R.string.easydens to 1)
        if (MeasureType.zalveza in config.connectableDeviceTypes) add(R.string.smartref to 2)
    }
    // A null modifier falls back to a plain Modifier before the standard padding is applied.
    Column((modifier ?: Modifier).padding(dimensionResource(R.dimen.padding_standard))) {
        // The position and row count decide the grouped shape of each row, while the index decides
        // where it navigates and whether it may show the badge.
        rows.forEachIndexed { position, (title, index) ->
            SettingsRow(
                stringResource(title), groupedItemModifier(position, rows.size, Modifier),
                showBadge = index == 2 && viewModelState.value, showChevron = true,
                onClick = remember(onNavigate, index) { { CalculationNavigationAction(onNavigate, index).invoke() } },
            )
        }
    }
}
