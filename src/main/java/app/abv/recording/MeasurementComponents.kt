package app.abv.recording

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import components.ConfirmationDialog
import components.Dim
import app.ui.widgets.ImageSize
import app.ui.widgets.RoundInstrumentImage
import components.TextHeader
import components.TextTitle
import components.caption
import app.constants.Dimens
import flows.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.Flow
import localization.stringResource
import states.collectFlowState
import states.collectState
import typography.TextSize as FontSize
import typography.TextWeight as FontWeightType
import typography.TextColor
import theme.TextConfig
import theme.TextStyleType
import theme.ThemedTextStyle
import theme.spanStyle

/**
 * Single method selectable item.
 */
@Composable
internal fun MethodSelectionItem(
    method: ABVCalculationMethod,
    currentUnit: ReadingsUnit,
    enabled: Boolean,
    modifier: Modifier,
    onItemSelected: (ABVCalculationMethod) -> Unit
) {
    Row(
        modifier.fillMaxWidth().padding(vertical = 12.dp).padding(horizontal = Dim.small)
            .clickable { onItemSelected(method) },
        Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        // Enabled methods use the title style and disabled ones the header style, but the click
        // handler stays active either way, so callers must check availability in onItemSelected.
        if (enabled) {
            TextTitle(stringResource(method.localizedTitleResId))
        } else {
            TextHeader(stringResource(method.localizedTitleResId))
        }
        // A method may have no subtitle for the given unit; an empty caption is shown instead, so
        // the row keeps its layout.
        val handler = method.localizedSubtitleResId(currentUnit)?.let { stringResource(it) }
        caption(handler ?: "", config = TextConfig(color = TextColor.secondaryLight))
    }
}

/**
 * Volume readout: the value followed by "%" and a small, lowered "vol".
 */
@Composable
internal fun VolumeReadout(value: String, modifier: Modifier = Modifier) {
    Row(modifier.padding(vertical = Dimens.readoutPadding)) {
        Text(
            value,
            maxLines = 1,
            style = ThemedTextStyle(TextStyleType.largeUnitPrimary, R.color.fontBody).toTextStyle()
        )
        Text(
            "%",
            maxLines = 1,
            style = ThemedTextStyle(TextStyleType.largeUnitPrimary, R.color.fontBody).toTextStyle()
        )
        // The Box lets the label be aligned and offset on its own without moving the value and "%"
        // beside it.
        Box {
            Text(
                "vol",
                Modifier.align(Alignment.CenterStart).offset(y = 34.dp),
                maxLines = 1,
                style = ThemedTextStyle(TextStyleType.smallUnit, R.color.fontBody).toTextStyle()
            )
        }
    }
}

/**
 * Attribution footer row naming the devices used for the measurement.
 */
@Composable
internal fun MeasuredWithDevices() {
    val regularStyle = spanStyle(
        colorRes = R.color.fontSecondLight,
        size = FontSize.small,
        weight = FontWeightType.standard
    )
    val boldStyle = spanStyle(
        colorRes = R.color.fontSecondLight,
        size = FontSize.small,
        weight = FontWeightType.semiBold
    )
    Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        Arrangement.spacedBy(Dimens.footerSpacing, Alignment.Start),
        Alignment.CenterVertically
    ) {
        // The combined instrument image matches the fixed device pair named in the text.
        RoundInstrumentImage(R.drawable.img_ed_and_sr, false, null, size = ImageSize.xsmall)
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.Center,
            Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    buildAnnotatedString {
                        withStyle(regularStyle) {
                            // The trailing newline puts the bold device names on a second line
                            // within a single Text.
                            append(stringResource(R.string.measured_with) + "\n")
                        }
                        withStyle(boldStyle) {
                            // The device pair is fixed rather than taken from the recording, so
                            // the footer always names these two devices.
                            append(stringResource(DeviceType.ED2.deviceNameShort))
                            append(" + ")
                            append(stringResource(DeviceType.SMARTREF1.deviceNameShort))
                        }
                    }
                )
            }
        }
    }
}

/**
 * Labeled value row.
 */
@Composable
internal fun LabeledValueRow(title: String, value: String, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().padding(vertical = 12.dp).padding(horizontal = Dim.small),
        Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        caption(title, config = TextConfig(size = FontSize.small))
        caption(value, config = TextConfig(size = FontSize.small, color = TextColor.secondaryLight))
    }
}

/**
 * Recording details list with the delete confirmation dialog.
 */
@Composable
internal fun RecordingDetails(
    recordingId: Flow<Long>,
    modifier: Modifier,
    viewModel: AbvRecordingViewModel = hiltViewModel(),
    onRecordingDeleted: () -> Unit
) {
    val state = collectState(viewModel.state)
    val effect = rememberFlowWithLifecycle(viewModel.effect)
    val items = collectState(viewModel.items)
    val recording = collectFlowState(viewModel.recording, null)

    LaunchedEffect(recordingId) {
        // Each id the flow emits triggers a new load; because the effect is keyed on the flow
        // instance, passing a new flow object restarts collection.
        recordingId.collect { viewModel.loadRecording(it) }
    }
    LaunchedEffect(effect) {
        // Every effect emission is treated as a completed delete, so emitting any other effect on
        // this flow would also fire the callback.
        effect.collect { onRecordingDeleted() }
    }

    // The dialog stays composed while the state's deleting flag is set; both the cancel button and
    // a request to dismiss clear it through the view model.
    if (state.value.deleting) {
        ConfirmationDialog(
            stringResource(R.string.general_delete),
            stringResource(R.string.delete_recording),
            { viewModel.dismissDeleteDialog() },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteRecording() }) {
                    Text(stringResource(R.string.general_delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissDeleteDialog() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        )
    }

    LazyColumn(
        modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list is rebuilt from the latest recording, items and state on each recomposition,
        // and the recording is null until the first value arrives.
        recordingDetailsItems(recording.value, items.value, state.value, viewModel)
    }
}
