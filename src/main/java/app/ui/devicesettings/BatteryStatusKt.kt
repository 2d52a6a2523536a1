/*
 * Shows one row with the battery-status label on the left and the battery level on the right,
 * pushed apart by SpaceBetween and centred vertically. A null batteryLevel shows UnitEnum's
 * placeholder instead of a number.
 */
package app.ui.devicesettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import constants.smallSpacing
import constants.verticalPadding
import listitems.listItemModifier
import typography.TextAppearance

@Composable
fun BatteryStatus(
    enabled: Boolean,
    batteryLevel: Int?
) {
    // Index and item count handed to the list item styling
    val index = if (enabled) 1 else 0
    // Only enabled sets the two listItemModifier arguments: (1, 2) when true and (0, 1) when
    // false. batteryLevel has no effect on them.
    Row(
        modifier = listItemModifier(index, index + 1, Modifier.fillMaxWidth())
            .padding(smallSpacing, verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.easydens_interaction_battery_status),
            style = TextAppearance().toTextStyle(),
        )
        // The " %" suffix is always added. For example, 80 renders as "80 %", and null renders as
        // the placeholder followed by " %".
        Text(
            text = "${batteryLevel ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER} %",
            style = TextAppearance().toTextStyle(),
        )
    }
}
