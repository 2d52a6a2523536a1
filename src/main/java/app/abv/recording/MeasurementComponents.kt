/*
 * Composable pieces for the detail screen of a saved ABV recording, and the list that puts them
 * together. RecordingDetails collects the view model's state, its list items and the recording
 * flow. Each emission of an outside delete-request flow becomes an event that raises a
 * confirmation dialog, and the view model's effects are passed on to the deletion callback.
 * recordingDetailsItems then emits, in order, a volume readout computed from the stored readings,
 * a header, one selectable row per available method, the labeled result rows and a device footer.
 */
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.project.ABVRecordingWithProject
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.ui.widgets.ImageSize
import app.ui.widgets.RoundInstrumentImage
import app.constants.Dimens
import kotlinx.coroutines.flow.Flow
import formatting.formatDecimal
import typography.TextSize as FontSize
import typography.TextWeight as FontWeightType
import typography.TextColor
import typography.TextStyleDefaults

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
    // The click modifier comes after both paddings, so it covers only the inner content area. A
    // tap always reports this row's method, even when the row is already the selected one.
    Row(
        modifier.fillMaxWidth().padding(vertical = 12.dp).padding(horizontal = Dimens.small)
            .clickable { onItemSelected(method) },
        Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        // Callers pass true for the recording's current method, so that row gets a semibold title
        // and every other row gets the header color.
        if (enabled) {
            AppText(stringResource(method.localizedTitleResId), style = TextStyleDefaults(weight = FontWeightType.semiBold))
        } else {
            AppText(stringResource(method.localizedTitleResId), style = TextStyleDefaults(color = TextColor.header))
        }
        // A method may have no subtitle for the current unit. In that case an empty text is drawn,
        // so the row still has a title on the left and a right-hand text.
        val handler = method.localizedSubtitleResId(currentUnit)?.let { stringResource(it) }
        AppText(handler ?: "", style = TextStyleDefaults(size = FontSize.small, color = TextColor.secondaryLight))
    }
}

/**
 * Volume readout: the value followed by "%" and a small, lowered "vol".
 */
@Composable
internal fun VolumeReadout(value: String, modifier: Modifier = Modifier) {
    // The three texts sit in one row, so the value, the "%" and "vol" read as a single readout.
    Row(modifier.padding(vertical = Dimens.readoutPadding)) {
        Text(
            value,
            maxLines = 1,
            style = TextStyleDefaults(size = FontSize.largeTitle, colorRes = R.color.fontBody).toTextStyle()
        )
        Text(
            "%",
            maxLines = 1,
            style = TextStyleDefaults(size = FontSize.largeTitle, colorRes = R.color.fontBody).toTextStyle()
        )
        // The Box lets "vol" align to its start and then shift down by 34dp. This lowers the small
        // text beneath the large-title digits instead of centering it beside them.
        Box {
            Text(
                "vol",
                Modifier.align(Alignment.CenterStart).offset(y = 34.dp),
                maxLines = 1,
                style = TextStyleDefaults(size = FontSize.small, colorRes = R.color.fontBody).toTextStyle()
            )
        }
    }
}

/**
 * Attribution footer row naming the devices used for the measurement.
 */
@Composable
internal fun MeasuredWithDevices() {
    // The two span styles share color and size and differ only in weight. The regular one is for
    // the label and the semibold one is for the device names.
    val regularStyle = SpanStyle(
        color = colorResource(R.color.fontSecondLight),
        fontSize = FontSize.small.size.sp,
        fontWeight = FontWeightType.standard.weight
    )
    val boldStyle = SpanStyle(
        color = colorResource(R.color.fontSecondLight),
        fontSize = FontSize.small.size.sp,
        fontWeight = FontWeightType.semiBold.weight
    )
    Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        Arrangement.spacedBy(Dimens.footerSpacing, Alignment.Start),
        Alignment.CenterVertically
    ) {
        RoundInstrumentImage(R.drawable.img_ed_and_sr, false, null, style = ImageSize.xsmall)
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.Center,
            Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    buildAnnotatedString {
                        withStyle(regularStyle) {
                            // The trailing newline puts the device names on a second line inside
                            // the same Text.
                            append(stringResource(R.string.measured_with) + "\n")
                        }
                        withStyle(boldStyle) {
                            // The two names come from the device types through the current context
                            // and are joined with " + ".
                            append(DeviceType.ED2.getDeviceName(LocalContext.current))
                            append(" + ")
                            append(DeviceType.SMARTREF1.getDeviceName(LocalContext.current))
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
        modifier.fillMaxWidth().padding(vertical = 12.dp).padding(horizontal = Dimens.small),
        Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        AppText(title, style = TextStyleDefaults(size = FontSize.small))
        AppText(value, style = TextStyleDefaults(size = FontSize.small, color = TextColor.secondaryLight))
    }
}

/**
 * Recording details list with the delete confirmation dialog.
 */
@Composable
internal fun RecordingDetails(
    deleteRequests: Flow<Unit>,
    modifier: Modifier,
    viewModel: AbvRecordingViewModel = hiltViewModel(),
    onRecordingDeleted: () -> Unit
) {
    // state supplies showDeletionAlert and currentUnit, and items supplies the result rows.
    val state = viewModel.state.collectAsState()
    val items = viewModel.uiState.collectAsState()
    // The initial value is null, so the list stays empty until the recording flow first emits.
    val recording = viewModel.recordingFlow.collectAsState(null)

    LaunchedEffect(deleteRequests) {
        // Each request (the menu's delete item) opens the deletion alert; because the effect is
        // keyed on the flow instance, passing a new flow object restarts collection.
        deleteRequests.collect { viewModel.sendEvent(RecordingRequested) }
    }
    LaunchedEffect(viewModel) {
        // The only effect is the close after a completed delete (SettingsFlowAdapter).
        ActionFlowCollector(viewModel.effect, onRecordingDeleted)
    }

    // The dialog stays visible as long as the state flag is true. Dismissing the dialog and
    // pressing cancel both go through dismissDeleteDialog, while confirm calls deleteRecording.
    if (state.value.showDeletionAlert) {
        AlertDialog(
            title = { Text(stringResource(R.string.general_delete)) },
            text = { Text(stringResource(R.string.delete_recording)) },
            onDismissRequest = { viewModel.dismissDeleteDialog() },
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

    // The content padding has no top inset, so the readout starts at the list's top edge.
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        recordingDetailsItems(recording.value, items.value, state.value, viewModel)
    }
}

/**
 * The detail's rows: the ABV, the calculation methods (a tap stores one as the recording's), the
 * results in the current units and the devices it was measured with. Nothing shows before the
 * recording is loaded.
 */
internal fun LazyListScope.recordingDetailsItems(
    recording: ABVRecordingWithProject?,
    items: List<AbvRecordingDetailListItem>,
    state: State,
    viewModel: AbvRecordingViewModel,
) {
    // If either the recording or its ABV recording is null, the function returns before emitting
    // any item.
    val abvRecording = recording?.abvRecording ?: return
    val method = abvRecording.abvCalculationMethod
    // The ABV is recomputed from the stored refractive index, zalvezaTemperature, density and
    // densitymeterTemperature, using the recording's saved method, and is then formatted with
    // formatDecimal(1).
    item { VolumeReadout(with(abvRecording) { method.abv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature) }.formatDecimal(1)) }
    item(content = BeerStyleSectionHeader)
    // Rows come from the current app's available methods and carry no keys, so Compose tracks them
    // by position.
    items(JalreZoApp.currentApp.availableABVCalculationMethods) {
        // Comparing each method to the stored one marks the recording's method. A tap sends that
        // method to viewModel.selectMethod.
        MethodSelectionItem(it, state.currentUnit, it == method, Modifier, viewModel::selectMethod)
    }
    // uniqueKey gives each result row a stable identity across updates. Compose requires these
    // keys to be unique within the list.
    items(items, key = { it.uniqueKey }) { LabeledValueRow(it.title, it.value, Modifier) }
    item { MeasuredWithDevices() }
}
