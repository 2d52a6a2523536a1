/*
 * Shows the device picture centred in a full-width box, with a Divider drawn after it.
 */
package app.ui.devicesettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import listitems.listItemModifier
import app.ui.widgets.Divider

@Composable
fun DeviceSection(deviceId: Int) {
    // listItemModifier gets the fixed arguments 0 and 2 here.
    Box(
        modifier = listItemModifier(0, 2, Modifier.fillMaxWidth()),
        contentAlignment = Alignment.Center
    ) {
        // deviceId goes to painterResource, so it must be a drawable resource id, not a device
        // number. The image is fixed at 300.dp wide.
        Image(
            painter = painterResource(id = deviceId),
            contentDescription = stringResource(id = R.string.device),
            modifier = Modifier.width(300.dp)
        )
    }
    Divider()
}
