/*
 * Draws the firmware update screen from a State<UpdateState>, reading state.value on each
 * recomposition so changes in the view model's state redraw it. Device image, name and description
 * fall back to generic resources when no Bluetooth device is known. The update button calls
 * launchFirmwareUpdate, and progress or reconnect dialogs are drawn on top according to the state
 * flags.
 */
package app.firmwareupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import app.settings2.ComposeTextUtils
import fonts.AppFonts
import typography.TextSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import typography.TextStyleDefaults
import app.ui.widgets.IconPrimaryRoundButton
import app.ui.widgets.RoundInstrumentImage
import app.ui.widgets.ImageSize
import com.jalrezo.masterapp.R

class UpdateScreenContent(
    private val viewModel: FirmwareUpdateViewModel,
    private val state: State<UpdateState>
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        val device = state.value.bluetoothDevice
        val imageResId =
            device?.deviceType?.deviceGroup?.imageResId ?: R.drawable.connect_image
        // A null device counts as not settings capable, so it gets the plain description text.
        val isSettingsCapable = device?.isSettingsCapable() == true
        val updateDescriptionResId = if (isSettingsCapable) {
            R.string.need_to_update_bl_mode_description_screen
        } else {
            R.string.need_to_update_description_screen
        }
        // The group's localized name is used as the format argument of the description; without a
        // device group it becomes the generic device string.
        val deviceType = device?.deviceType?.deviceGroup?.localizedName(LocalContext.current)
            ?: stringResource(R.string.device)
        Column(
            Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) lets this column take the leftover height, which keeps the button at the
            // bottom of the outer column.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = Dimens.padding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RoundInstrumentImage(imageResId, false, null, style = ImageSize.xlarge)
                Text(
                    stringResource(R.string.update),
                    style = androidx.compose.ui.text.TextStyle(
                        color = ComposeTextUtils.getThemeColor(R.color.fontBody),
                        fontSize = TextSize.veryLargeTitle.size.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.heading
                    )
                )
                Text(
                    stringResource(updateDescriptionResId, deviceType),
                    style = TextStyleDefaults(textAlign = TextAlign.Center).defaultStyle()
                )
            }
            // The button is enabled only when firmware is available and neither an update nor a
            // reconnect is in progress.
            val enabled = state.value.isFirmwareAvailable && !state.value.isUpdating
                    && !state.value.isReconnecting
            IconPrimaryRoundButton(
                { UpdateStatus(state) },
                modifier = Modifier.fillMaxWidth(),
                0.dp,
                enabled = enabled,
                onClick = remember(viewModel) { { viewModel.launchFirmwareUpdate() } }
            )
        }
        if (state.value.isUpdating) {
            // While updating with a null progressPercent, no progress dialog is shown.
            state.value.progressPercent?.let { progress ->
                val device =
                    stringResource(R.string.device)
                ProgressDialogs.ProgressDialog(
                    stringResource(R.string.updating_your_easydens, device, progress)
                )
            }
        }
        // This check is independent of the update check, so if both flags are true both dialogs
        // are composed.
        if (state.value.isReconnecting) {
            ProgressDialogs.ProgressDialog(stringResource(R.string.reconnecting))
        }
    }
}
