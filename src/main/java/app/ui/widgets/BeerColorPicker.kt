/*
 * Compose widgets that draw beer color ranges as bars with whole-number labels underneath.
 * ColorRangeSlider and ColorValueSlider convert SRM bounds into the chosen ColorUnit, cut the
 * matching part of the SRM hex color list into a gradient, and lay a slider with a transparent
 * track over it. ColorRangeSlider turns each drag back into SRM before calling the caller.
 * ColorRangeBar shows a value's share of a range as two weighted segments, writes drags into the
 * caller's MutableState and then runs onChanged. Each widget ends with ColorRangeLabels.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.widgets

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import kotlin.math.roundToInt
import app.measurement.ProgressRange
import theme.AppColor
import theme.AppFontSize
import typography.TextStyleDefaults as AppTextStyle
import app.settings2.ComposeTextUtils

@Composable
fun ColorRangeSlider(
    value: Float,
    minMax: ProgressRange,
    unit: ColorUnit,
    colorValueChanged: (Float) -> Unit,
) {
    // Despite the Srm suffix, these hold the bounds in unit, because fromSrm converts the SRM min
    // and max from minMax; the slider range and the gradient slice both use them.
    val minSrm = ColorUnit.fromSrm(minMax.min.toFloat(), unit)
    val maxSrm = ColorUnit.fromSrm(minMax.max.toFloat(), unit)

    // This is recomputed from value on every recomposition, so the thumb position is set by the
    // caller's value.
    var srm = ColorUnit.fromSrm(value, unit)

    // Remembering the source keeps the same thumb interaction state across recompositions.
    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Falls back to the full color list if the range can't be sliced
        val colorsSrm = (try {
            // The SRM bounds index the SRM color list directly, with the top capped at lastIndex.
            // Example: min 2, max 50 and lastIndex 40 give entries 2..40.
            // A negative min throws, which lands in the fallback below.
            ToolBeerColorConverterInputItem.srmColors().slice(
                minSrm.roundToInt()..maxSrm.roundToInt()
                    .coerceAtMost(ToolBeerColorConverterInputItem.srmColors().lastIndex)
            )
        } catch (e: Throwable) {
            null
        }) ?: ToolBeerColorConverterInputItem.srmColors()
        // Each hex string is parsed by android.graphics.Color.parseColor. horizontalGradient
        // spreads the colors evenly from left to right, so the bar's left end shows the first
        // color of the slice.
        val srmColorsGradient = colorsSrm.map { hex -> Color(AndroidColor.parseColor(hex)) }
        val gradientColor = Brush.horizontalGradient(colors = srmColorsGradient)

        // The rounded gradient sits behind the slider with a 2dp inset, and the track colors are
        // transparent so the gradient shows through.
        Box(
            modifier = Modifier
                .height(36.dp)
                .background(brush = gradientColor, shape = CircleShape)
                .padding(2.dp)
        ) {
            // The slider works in unit. Each change is converted back to SRM before
            // colorValueChanged, so callers only ever see values in SRM.
            Slider(
                value = srm,
                onValueChange = { newValue ->
                    srm = newValue
                    val newValueFixed = ColorUnit.toSrm(newValue, unit)
                    colorValueChanged.invoke(newValueFixed)
                },
                thumb = {
                    SliderDefaults.Thumb(interactionSource = interactionSource.value)
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = Color.Transparent,
                            inactiveTrackColor = Color.Transparent
                        )
                    )
                },
                valueRange = minSrm..maxSrm
            )
        }

        // The labels show the bounds in unit rounded to whole numbers, not the SRM min and max
        // the caller gave.
        ColorRangeLabels(
            ProgressRange(
                minSrm.roundToInt(),
                maxSrm.roundToInt(),
                1
            )
        )
    }
}

@Composable
fun ColorValueSlider(
    minMax: ProgressRange,
    unit: ColorUnit
) {
    // As in ColorRangeSlider, the SRM bounds are converted into unit before they set the range and
    // the gradient.
    val minSrm = ColorUnit.fromSrm(minMax.min.toFloat(), unit)
    val maxSrm = ColorUnit.fromSrm(minMax.max.toFloat(), unit)

    // The state is remembered at 0f and nothing here writes to it, so it is the value the slider
    // is given.
    val srmState = remember {
        mutableFloatStateOf(0f)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Falls back to the full color list if the range can't be sliced
        val colorsSrm = (try {
            // The unit bounds are used directly as indices into the SRM color list, with the same
            // lastIndex cap and the same fallback to the full list on failure as in
            // ColorRangeSlider.
            ToolBeerColorConverterInputItem.srmColors().slice(
                minSrm.roundToInt()..maxSrm.roundToInt()
                    .coerceAtMost(ToolBeerColorConverterInputItem.srmColors().lastIndex)
            )
        } catch (e: Throwable) {
            null
        }) ?: ToolBeerColorConverterInputItem.srmColors()
        val srmColorsGradient = colorsSrm.map { hex -> Color(AndroidColor.parseColor(hex)) }
        val gradientColor = Brush.horizontalGradient(colors = srmColorsGradient)

        Box(
            modifier = Modifier
                .height(36.dp)
                .background(brush = gradientColor, shape = CircleShape)
                .padding(2.dp)
        ) {
            // onValueChange does nothing, so drags don't move the thumb or report a value. The
            // slider only shows the gradient and a white thumb.
            Slider(
                value = srmState.floatValue,
                onValueChange = {},
                thumb = {
                    SliderDefaults.Thumb(
                        interactionSource = remember { MutableInteractionSource() },
                        colors = SliderDefaults.colors(thumbColor = Color.White)
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = SliderDefaults.colors(
                            activeTrackColor = Color.Transparent,
                            inactiveTrackColor = Color.Transparent
                        )
                    )
                },
                valueRange = minSrm..maxSrm
            )
        }

        // Unlike the slider's range, the max label caps the SRM max at the color list's last
        // index before converting to unit.
        ColorRangeLabels(
            ProgressRange(
                minSrm.roundToInt(),
                ColorUnit.fromSrm(
                    minMax.max.toFloat().coerceAtMost(
                        ToolBeerColorConverterInputItem.srmColors().lastIndex.toFloat()
                    ),
                    unit
                ).roundToInt(),
                1
            )
        )
    }
}

/**
 * Applies range bar to [floatState].
 * Uses [minMax] as the value range.
 * On change triggers [onChanged].
 */
@Composable
fun ColorRangeBar(
    floatState: MutableState<Float>,
    minMax: ProgressRange,
    onChanged: () -> Unit
) {
    // Unlike the sliders, the bar uses minMax as given, with no unit conversion.
    val min = minMax.min.toFloat()
    val max = minMax.max.toFloat()

    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }

    // This keeps the first floatState object passed in. The segment weights and the slider value
    // read from it, while onValueChange writes to the current floatState parameter.
    val validState = remember {
        floatState
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.height(36.dp)) {
            // Two weighted segments split the 4dp row by the value's share of the range. For
            // example, min 0, max 10 and value 2.5 give weights 0.25 and 0.75. Each weight has a
            // floor of 0.1f, so a value at min gives 0.1 and 1.0 and the filled part stays
            // visible.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(
                            maxOf(
                                (validState.value - min) / (max - min),
                                0.1f
                            )
                        )
                        .height(36.dp)
                        .background(
                            color = ComposeTextUtils.getThemeColor(R.color.attention100),
                            shape = CircleShape
                        )
                )
                // The remaining share is filled with the theme's gray at half alpha.
                Box(
                    modifier = Modifier
                        .weight(
                            maxOf(
                                1f - (validState.value - min) / (max - min),
                                0.1f
                            )
                        )
                        .height(36.dp)
                        .background(
                            color = ComposeTextUtils.getThemeColor(R.color.gray10)
                                .copy(alpha = 0.5f),
                            shape = CircleShape
                        )
                )
            }

            // The Slider is stacked over the row in the same Box with transparent track colors, so
            // the row segments form the visible bar and the Slider handles touch. floatState is
            // written before onChanged runs, so the callback already sees the new value.
            Slider(
                value = validState.value,
                onValueChange = { newValue ->
                    floatState.value = newValue
                    onChanged()
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.Transparent,
                    activeTrackColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent
                ),
                thumb = {
                    SliderDefaults.Thumb(interactionSource = interactionSource.value)
                },
                valueRange = min..max
            )
        }

        // The labels show the raw bounds of minMax.
        ColorRangeLabels(minMax)
    }
}

@Composable
fun ColorRangeLabels(minMax: ProgressRange) {
    // SpaceBetween pushes the min text to the left edge and the max text to the right, in the same
    // small secondary style.
    Row(
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText(
            text = minMax.minText(),
            style = AppTextStyle(
                fontSize = AppFontSize.tiny,
                color = AppColor.secondary
            )
        )
        AppText(
            text = minMax.maxText(),
            style = AppTextStyle(
                fontSize = AppFontSize.tiny,
                color = AppColor.secondary
            )
        )
    }
}
