package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants.Dimens
import app.ui.widgets.showSectionHeader
import com.jalrezo.masterapp.R

/** Number of taps on the Measurement header that open the debug menu (the hidden gesture). */
const val DEBUG_MENU_TAPS = 5

/**
 * Section header "Measurement" of the settings list. Tapping it [DEBUG_MENU_TAPS] times sends the
 * view model's effect, which opens the debug menu.
 */
@Composable
fun MeasurementItem(viewModel: SettingsViewModel) {
    showSectionHeader(
        stringResource(R.string.measurement),
        Modifier.padding(top = Dimens.spacing).clickable {
            viewModel.retryCount++
            if (viewModel.retryCount >= DEBUG_MENU_TAPS) {
                viewModel.retryCount = 0
                viewModel.sendEffect(Unit)
            }
        },
    )
}
