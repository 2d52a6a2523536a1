/*
 * Renders one row for a device found during a scan. A weighted column shows the device type's name
 * and, when it differs, the advertised scan name. The row then ends in either a loading indicator
 * or a connect text button. Which of the two appears depends only on foundDevice.isConnecting, and
 * clicks go straight to onConnectClicked, so the caller owns connection state.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.devices.scan.SettingsFlowAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import components.LoadingIndicator
import app.constants.Dimens
import typography.TextStyleDefaults as TextStyleSpec

@Composable
fun DeviceCard(
    foundDevice: SettingsFlowAdapter,
    onConnectClicked: () -> Unit,
    modifier: Modifier
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
    ) {
        // Device info
        Column(
            modifier = Modifier.weight(1f)
        ) {
            val deviceMainName = foundDevice.device.scanResult.name
            val deviceType = foundDevice.device.type
            // deviceName needs a Context, so it is taken from the composition rather than passed
            // in.
            val deviceInfo = deviceType.deviceName(LocalContext.current)
            Text(
                text = deviceInfo,
                style = TextStyleSpec().toTextStyle()
            )
            // The advertised name can be null; it is shown only when present and not the same text
            // as deviceInfo, so a name equal to the type name is not shown twice.
            if ((deviceMainName != null) && (deviceMainName != deviceInfo)) {
                Text(
                    text = deviceMainName,
                    style = TextStyleSpec().toTextStyle()
                )
            }
            if (deviceType === DeviceType.SMARTBACE) {
                foundDevice.device.scanResult.scanRecord?.c
            }
        }
        // While connecting, the spinner replaces the button, so no further connect click is
        // possible until isConnecting turns false.
        if (foundDevice.isConnecting) {
            LoadingIndicator()
        } else {
            TextButton(
                modifier = Modifier,
                enabled = true,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(
                        id = R.color.fontGhostSmallButton
                    )
                ),
                content = ConnectButtonContent,
                onClick = onConnectClicked
            )
        }
    }
}
