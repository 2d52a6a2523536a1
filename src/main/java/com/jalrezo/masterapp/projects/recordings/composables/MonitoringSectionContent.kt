/*
 * Builds the monitoring-readings header row as a composable lambda: a label, then the current
 * InstrumentType2 name with a chevron that opens a segment picker over every InstrumentType2
 * entry. A tap sets the caller-owned expandedState to true, and renderSegments writes it back
 * through its setter. Picks are forwarded to onItemClick, so the caller must pass the new item
 * back for the label to change.
 */
package com.jalrezo.masterapp.projects.recordings.composables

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
import app.common2.InstrumentType2
import app.ui.widgets.headerText
import widgets.renderSegments

/**
 * Follows the device row's pattern but takes no device list or Context, so nothing feeds the
 * picker a device name.
 */
fun monitoringSectionContent(
    item: InstrumentType2,
    onItemClick: (InstrumentType2) -> Unit,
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
        headerText(stringResource(R.string.monitoring_readings))
        Box {
            Row(modifier = Modifier.clickable { expandedState.value = true }) {
                // Uses item's string resource directly, with no fallback chain as in the device
                // row.
                headerText(stringResource(item.stringResId))
                Icon(
                    painter = painterResource(R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand",
                )
            }
            renderSegments(
                InstrumentType2.entries,
                null,
                expandedState.value,
                { expandedState.value = it },
                item,
                { onItemClick(it) },
            )
        }
    }
}
