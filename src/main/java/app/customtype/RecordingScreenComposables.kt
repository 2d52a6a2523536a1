package app.customtype

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.distinctUntilChanged

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.parseNumber
import com.jalrezo.masterapp.tools.definitions.AlcoholCorrectionTool
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

import components.InfoDialog
import components.InstrumentImageSize
import app.ui.widgets.RoundInstrumentImage
import components.StyledText

import config.appConfig

import app.constants.Dimens

import flows.currentValue

import indicators.toColorAndScale

import kotlinx.coroutines.launch

import recording.RecordingViewModel

import recordings.CorrectedValue
import recordings.Recording

import theme.AppColor
import theme.AppFontSize
import theme.AppFontWeight
import typography.TextStyleDefaults as AppTextStyle

import typography.appFontFamily

@Composable
private fun RecordingScreenContainer(
    viewModel: RecordingViewModel,
    content: @Composable (RecordingScreenUiState) -> Unit,
) {
    content(RecordingScreenUiState(viewModel))
}

@Composable
fun RecordingScreen(viewModel: RecordingViewModel) {
    viewModel.screenMode.observeAsState()
    val storedProjectData by viewModel.storedRecording.observeAsState()
    // Falls back to the general project style when no recording or device type is known
    val isGeneralProjectStyle by remember(storedProjectData) {
        mutableStateOf(
            storedProjectData?.let { data -> DeviceType.fromType(data.recording.deviceType)?.isApDevice ?: true } ?: true
        )
    }
    // distinctUntilChanged drops repeated equal states, so AnimatedContent only animates on a real
    // change of recording state and not on every re-emission.
    val distinctRecordingState = viewModel.recordingState.distinctUntilChanged()
    // Seeding with the current value avoids a first frame rendered with a null state before the
    // LiveData delivers.
    val recordingState by distinctRecordingState.observeAsState(distinctRecordingState.value)
    val currentUnit by viewModel.readingsUnit.collectAsState(JalreZoApp.appConfig.readingsUnit)
    val correctedValue by viewModel.correctedValue.collectAsState(null)
    val refreshing by viewModel.refreshManager.isRefreshing.collectAsState(false)
    val coroutineScope = rememberCoroutineScope()

    AnimatedContent(
        targetState = recordingState,
        label = "Recording Screen AnimatedContent"
    ) { _ ->
        val recordingSource = storedProjectData?.recording
        // Everything inside AnimatedContent is keyed to the target state, so these remembered
        // values start fresh each time the recording state changes.
        val isOutOfBoundsUnits = viewModel.isOutOfRange.observeAsState(false)
        // Shared as a MutableState so the start/stop item can clear it after focusing once, rather
        // than refocusing on every recomposition.
        val requestInitialFocus = remember { mutableStateOf(true) }
        // rememberSaveable keeps the hint dialog open across configuration changes such as
        // rotation.
        var shouldShowHintMsater by rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxHeight()
                .navigationBarsPadding()
                .imePadding()
        ) {
            RecordingHeader(viewModel = viewModel)
            StartStopRecordingItem(
                modifier = Modifier.padding(18.dp),
                viewModel = viewModel,
                isOutOfBoundsUnit = isOutOfBoundsUnits.value,
                adjustedValueUnit = currentUnit,
                requestFocus = requestInitialFocus,
                showPmslDialog = {
                    coroutineScope.launch {
                        // The click handler runs outside composition, so the event is sent from a
                        // coroutine; send suspends until the channel can take it.
                        viewModel.pmslDialogEvents.send(Unit)
                    }
                },
            )
            AnimatedVisibility(
                visible = refreshing,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                RefreshingSection()
            }
            AnimatedVisibility(
                visible = recordingSource != null,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // Rechecked inside the block because AnimatedVisibility keeps rendering its
                // content during the exit animation, when the source may already be null.
                recordingSource?.let {
                    RecordingSourceSection(it, currentUnit, correctedValue)
                }
            }

            ManualValuesSection(
                isApDevice = isGeneralProjectStyle,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                viewModel = viewModel,
                showManualZalvezaRecordingHint = {
                    shouldShowHintMsater = true
                },
            )
        }

        // Drawn after the Column so the dialog is not laid out as part of the scrollable content.
        if (shouldShowHintMsater) {
            ManualZalvezaRecordingHint(onConfirm = { shouldShowHintMsater = false })
        }
    }
}

@Composable
fun ManualZalvezaRecordingHint(onConfirm: () -> Unit) {
    InfoDialog(
        stringResource(id = R.string.general_info),
        stringResource(
            id = R.string.manual_zalveza_recording_hint_desc,
            stringResource(id = AlcoholCorrectionTool.titleResId),
            stringResource(id = R.string.tools_title)
        ),
        JalreZoApp.current().learnMoreAlcoholCorrection,
        null,
        onConfirm,
    )
}

@Composable
fun ConversionFailedSection() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_error_outline),
            contentDescription = "Attention icon",
            tint = colorResource(id = AppColor.error.colorRes),
        )
        StyledText(
            text = stringResource(id = R.string.manual_value_conversion_error),
            style = AppTextStyle(
                textColor = AppColor.error
            ),
        )
    }
}

@Composable
fun RecordingSourceSection(
    recording: Recording,
    currentUnit: ReadingsUnit,
    correctedValue: CorrectedValue?,
) {
    val deviceType = DeviceType.fromType(recording.deviceType)
    val spanStyle = SpanStyle(
        color = colorResource(id = R.color.fontSecondLight),
        fontSize = AppFontSize.tiny.size,
        fontWeight = AppFontWeight.semiBold.toFontWeight(),
        fontFamily = appFontFamily,
    )
    val spanStyleBold = SpanStyle(
        color = colorResource(id = R.color.fontSecondLight),
        fontSize = AppFontSize.tiny.size,
        fontWeight = AppFontWeight.bold.toFontWeight(),
        fontFamily = appFontFamily,
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A manual value only gets the manual-recording icon when the device type is known and is
        // an AP device; otherwise the instrument icon is used.
        if (recording.manualUnit != null && deviceType?.isApDevice == true) {
            val backgroundColor = colorResource(id = R.color.backgroundProjectStyleImage)
            val iconColor = colorResource(id = R.color.fontBody)
            Image(
                imageVector = ImageVector.vectorResource(
                    id = R.drawable.icv_manual_recording
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .drawBehind {
                        // Drawn behind the content, so the 12 dp padding below insets the icon
                        // inside a 48 dp filled circle.
                        drawCircle(
                            color = backgroundColor,
                        )
                    }
                    .padding(12.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
        } else {
            // An unknown device type with no icon shows no image at all, leaving only the text
            // column.
            deviceType?.deviceIcon?.let {
                RoundInstrumentImage(
                    deviceIcon = it,
                    hasInternalBattery = recording.deviceType == DeviceType.ISPINDEL.type,
                    colorandSkala = if (recording.deviceType == DeviceType.TILT.type && correctedValue != null) {
                        correctedValue.toColorAndScale()
                    } else {
                        null
                    },
                    widthSize = InstrumentImageSize.xsmall
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Same condition as the icon branch above, so icon and caption always describe the
            // same kind of source.
            if (recording.manualUnit != null && deviceType?.isApDevice == true) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = spanStyle) {
                                append(stringResource(id = R.string.measurement) + " ")
                            }
                            withStyle(style = spanStyleBold) {
                                append(stringResource(id = R.string.manual))
                            }
                        }
                    )
                }
                // valueOf throws IllegalArgumentException if manualUnit is not a ReadingsUnit
                // name, so stored names must match the enum constants exactly.
                val fromValue = recording.manualUnit?.let { ReadingsUnit.valueOf(it) }
                // The conversion line appears only when the value was entered in a unit other than
                // the one now displayed; for the same unit nothing extra is shown.
                if (fromValue != null && fromValue != currentUnit) {
                    val unit = recording.manualUnit?.let { ReadingsUnit.valueOf(it) }

                    if (unit != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(style = spanStyle) {
                                        append(stringResource(id = R.string.converted_from) + " ")
                                    }
                                    withStyle(style = spanStyleBold) {
                                        append(stringResource(id = unit.getReadableUnit()))
                                    }
                                    withStyle(style = spanStyle) {
                                        append(" " + stringResource(id = R.string.to_unit) + " ")
                                    }
                                    withStyle(style = spanStyleBold) {
                                        append(stringResource(id = currentUnit.getReadableUnit()))
                                    }
                                }
                            )
                        }
                    }
                }
            } else {
                // With no recognised device type the column stays empty instead of naming a
                // device.
                if (deviceType != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(style = spanStyle) {
                                    append(stringResource(id = R.string.measured_with) + " ")
                                }
                                withStyle(style = spanStyleBold) {
                                    append(stringResource(id = deviceType.deviceNameShort))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

// Flags the entered manual value as out of range for the selected unit; unparsable input is never flagged
private fun handleOutOfRange(viewModel: RecordingViewModel) {
    val valueUnit = viewModel.readingsUnit.currentValue()
    val value = viewModel.manualValueInput.value
    val outOfRangeState = viewModel.isOutOfRange

    if (value != null) {
        val number = value.parseNumber()
        if (number != null) {
            // The valid range depends on both the selected unit and the configured measurement
            // method, so the same number can be valid under one method and flagged under another.
            val outOfRange = !valueUnit.getValidRange(JalreZoApp.appConfig.measurementMethod.methodLibType)
                .contains(number.toDouble())
            // postValue lets this run off the main thread; the update arrives asynchronously, so
            // reading isOutOfRange right after this call may still give the old value.
            outOfRangeState.postValue(outOfRange)
            return
        }
    }
    // Empty or unparsable input clears the flag, so an earlier out-of-range warning does not
    // linger after the text is changed to something that is not a number.
    outOfRangeState.postValue(false)
}
