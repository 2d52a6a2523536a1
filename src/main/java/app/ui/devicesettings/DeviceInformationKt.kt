/*
 * Shows a full-width row with the device-information label on the left and app.ui.widgets.Spacer
 * on the right. A tap anywhere on the row calls onClick.
 */
package app.ui.devicesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import constants.smallSpacing
import constants.verticalPadding
import typography.TextAppearance
import app.ui.widgets.Spacer

@Composable
fun DeviceInformation(
    onClick: () -> Unit
) {
    // clickable and background come before padding, so both the tap area and the colour cover the
    // whole row, padding included. Moving padding earlier would shrink both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(colorResource(id = R.color.backgroundProjectListScreen))
            .padding(smallSpacing, verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.device_information),
            style = TextAppearance().toTextStyle(),
        )
        // This is the Spacer imported from app.ui.widgets, called with no arguments. SpaceBetween
        // pushes it to the row's right end.
        Spacer()
    }
}
