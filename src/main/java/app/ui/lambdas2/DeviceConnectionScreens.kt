/*
 * Renders one device row with the device group name on the left and a connection status area on
 * the right. The status area shows one of three things, chosen from the two flags the caller
 * passes in. No state is held here: the caller owns isConnecting, isConnected and the connect
 * callback. The caller must recompose the row with new flag values as the connection progresses.
 */
package app.ui.lambdas2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import app.constants.Dimens
import app.bluetooth.ui.DeviceClickEvent
import typography.TextStyleDefaults as AppTextStyle
import typography.TextWeight as FontWeights
import typography.TextSize as TextSizes
import typography.TextColor as TextWeights
import widgets.ProgressIndicator
import app.ui.widgets.Spacer
import app.constants.contentPadding
import app.constants.defaultPadding

/**
 * Stateless Composable Screens for connection states.
 */
@Composable
fun DeviceConnectionRow(
    deviceClickEvent: DeviceClickEvent,
    isConnecting: Boolean,
    isConnected: Boolean,
    modifier: Modifier,
    onConnectClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = contentPadding,
                vertical = defaultPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A device with no group gets an empty label instead of failing. The group name is
        // localized with the current composition's context.
        val deviceGroupText = (deviceClickEvent.device.info.deviceGroup?.localizedName(
            LocalContext.current
        ) ?: "")
        // The weight makes the group name absorb spare width, which keeps the status area pushed
        // to the right. maxLines = 1 stops long names from making the row taller.
        val modifier1 = Modifier.weight(1.0f)
        Text(
            text = deviceGroupText,
            modifier = modifier1,
            maxLines = 1,
            style = AppTextStyle().toTextStyle()
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
        ) {
            // isConnected is checked first. If both flags are true, for example isConnecting=true
            // and isConnected=true, the row shows the connected label, not the spinner.
            if (isConnected) {
                Text(
                    text = stringResource(R.string.settings_connected),
                    style = AppTextStyle(color = TextWeights.light).toTextStyle()
                )
                Spacer()
            } else if (isConnecting) {
                // While connecting, nothing clickable is shown, so onConnectClicked cannot fire
                // again until isConnecting becomes false.
                ProgressIndicator(size = 16)
            } else {
                val connectText = stringResource(R.string.settings_connect)
                // Only the connect label is clickable, not the whole row.
                val modifier3 = Modifier.clickable(onClick = { onConnectClicked() })
                Text(
                    text = connectText,
                    modifier = modifier3,
                    style = AppTextStyle(FontWeights.semiBold, TextSizes.small, TextWeights.ghost).toTextStyle()
                )
            }
        }
    }
}
