/*
 * Builds the "device" header row as a composable lambda: a label on the left and, on the right,
 * the current instrument name with a chevron that opens a segment picker. The caller owns
 * expandedState: a tap sets it to true, and renderSegments reads it and writes it back through the
 * setter it is given. Picked instruments go to onDeviceSelected, so the displayed name changes
 * only when the caller passes a new selectedItem.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import common.InstrumentType
import app.ui.widgets.headerText
import widgets.renderSegments

/**
 * Returns a lambda instead of being composable itself, so the resource lookups and layout run only
 * when the caller invokes it inside composition.
 */
fun deviceSectionContent(
    deviceTypes: List<DeviceType>, context: Context,
    selectedItem: InstrumentType,
    onDeviceSelected: (InstrumentType) -> Unit,
    expandedState: MutableState<Boolean>
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.padding_standard),
                vertical = dimensionResource(R.dimen.padding_list)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        headerText(stringResource(R.string.device))
        Box {
            // The tap only opens the picker; nothing here sets the state back to false, so closing
            // depends on the setter passed to renderSegments.
            Row(modifier = Modifier.clickable { expandedState.value = true }) {
                // Without a selection, fall back to the first non-AP device's short name
                headerText(
                    stringResource(
                        selectedItem.stringResId
                            ?: deviceTypes.firstOrNull { !it.isApDevice }?.deviceNameShort
                            ?: R.string.not_defined
                    )
                )
                Icon(
                    painter = painterResource(R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand",
                )
            }
            // The name passed here is the first non-AP device's full name, resolved with context.
            // It is null when the list is empty or every device is an AP device.
            renderSegments(
                InstrumentType.entries,
                deviceTypes.firstOrNull { !it.isApDevice }?.getDeviceName(context),
                expandedState.value,
                { expandedState.value = it },
                selectedItem,
                { onDeviceSelected(it) },
            )
        }
    }
}
