/*
 * Builds the recordings filter dialog and two of its parts. RecordingsFilterDialog passes all
 * filter inputs and callbacks to a dialog content object, and dismissal goes to onHideMenu.
 * ResetButton draws a full-width, rounded card with a centred reset label that runs onClick when
 * tapped. ShowSection keeps expanded flags for two dropdown menus. It passes them, along with the
 * filters and callbacks, into a titled section card that holds a device-filter item and a
 * polling-type item.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import app.ui.widgets.AppText
import app.ui.widgets.SectionCard
import designsystem.listItemHorizontalPadding
import designsystem.listItemVerticalPadding
import dialogs.BaseDialog
import app.constants.cardCornerRadius
import filters.DeviceFilter
import filters.InstrumentAggregate
import typography.TextColor as TextColorStyle
import typography.TextWeight as TextWeightStyle
import typography.TextStyleDefaults as TextStyleSpec

@Composable
fun RecordingsFilterDialog(
    containedDeviceTypes: List<DeviceType>,
    instrumentAggregate: InstrumentAggregate,
    pollingTypeChanged: (InstrumentPollingType) -> Unit,
    deviceFilter: DeviceFilter,
    filterTypeChanged: (DateFilterType) -> Unit,
    onHideMenu: () -> Unit
) {
    // onHideMenu is both the dismiss handler and the first content argument. The content takes its
    // arguments positionally, in a different order from this function's parameters: callback,
    // aggregate, polling callback, device types, filter, date callback.
    BaseDialog(
        onDismissRequest = onHideMenu,
        content = RecordingsFilterDialogContent(
            onHideMenu,
            instrumentAggregate,
            pollingTypeChanged,
            containedDeviceTypes,
            deviceFilter,
            filterTypeChanged
        )
    )
}

@Composable
internal fun ResetButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(modifier = modifier) {
        val clickModifier = Modifier.clickable(onClick = onClick)
        // In this modifier chain, clip comes before background, so the card colour is drawn with
        // rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickModifier)
                .wrapContentHeight()
                .clip(RoundedCornerShape(cardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is centred because this Row fills the width and arranges its content to
            // the centre, even though the outer Column aligns its children to the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = listItemVerticalPadding)
                    .padding(horizontal = listItemHorizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    stringResource(R.string.reset_all),
                    style = TextStyleSpec(TextColorStyle.secondary, TextWeightStyle.normal)
                )
            }
        }
    }
}

/**
 * Both menu flags are remembered here. They last as long as this section stays in composition and
 * reset to closed when it leaves.
 */
@Composable
internal fun ShowSection(
    instrumentAggregate: InstrumentAggregate,
    pollingTypeChanged: (InstrumentPollingType) -> Unit,
    containedDeviceTypes: List<DeviceType>,
    deviceFilter: DeviceFilter,
    filterTypeChanged: (DateFilterType) -> Unit
) {
    // The two flags are separate, so each menu opens and closes on its own; both start closed.
    val pollingTypeMenuExpanded = remember { mutableStateOf(false) }
    val deviceFilterMenuExpanded = remember { mutableStateOf(false) }
    // The context comes from the composition and goes only to the device-filter item, together
    // with the contained device types.
    val context = LocalContext.current
    // The card title comes from a string resource id. The device filter is listed first and the
    // polling type second.
    SectionCard(
        R.string.show_uppercase,
        listOf(
            DeviceFilterSectionItem(containedDeviceTypes, context, deviceFilter, filterTypeChanged, deviceFilterMenuExpanded),
            PollingTypeSectionItem(instrumentAggregate, pollingTypeChanged, pollingTypeMenuExpanded)
        )
    )
}
