/*
 * Composables for the measurement result area: the value with its unit, a correction hint and an
 * out-of-range warning. `showMeasureResult` reads several things from the view model: the unit
 * flow, `insertedValue`, the `valueOutOfRange` LiveData, the `measureErrors` flow and the two
 * correction flags. It passes the derived text, opacity and errors to `ScreenContent` and to the
 * smaller composables below. `valueOutOfRange` both dims the value and shows the warning, and the
 * correction hint fades in only after a value has been inserted.
 */
package app.customtype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.animateVisibilityAlpha
import app.format.formatReading
import app.settings.defaultSettings
import app.ui.compose.visibilityAlpha
import app.ui.display.ScreenContent
import typography.TextStyleDefaults as AppTextStyle
import typography.TextColor
import typography.TextSize
import app.ui.widgets.ArrowDropUpIcon
import app.ui.widgets.InfoIcon
import app.ui.widgets.ValueFieldType
import app.ui.widgets.ValueUnit
import app.ui.widgets.styledTextWithOptions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getMeasureScreenStringPair
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.extensions.parseDouble

/**
 * Renders the measured value with its unit, the correction hints and the out-of-range warning.
 */
@Composable
fun HasViewModel.showMeasureResult() {
    // Until the settings flow emits, the unit falls back to the default settings' `readingsUnit`,
    // so the first frame already has a unit to format with.
    val unit by viewModel.settings.readingsUnitFlow.collectAsState(
        initial = JalreZoApp.defaultSettings().readingsUnit
    )
    val value = viewModel.insertedValue.value
    // If `insertedValue` is null or `parseDouble` yields null, `number` is null and the em dash
    // placeholder is chosen below.
    val number = value?.parseDouble()
    // An em dash stands in when there is no parsable value
    val valueText = if (number != null) formatReading(number, unit, false) else "\u2014"
    // Starting at false keeps the warning hidden until the LiveData delivers a value.
    val valueOutOfRange = viewModel.valueOutOfRange.observeAsState(false)
    val measureErrors by viewModel.measureErrors.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The unit supplies one or two string resources. A null second resource leaves the unit's
        // second line null.
        val (firstLineRes, secondLineRes) = unit.getMeasureScreenStringPair()
        val firstLine = stringResource(firstLineRes)
        val secondLine = secondLineRes?.let { stringResource(it) }
        // Full opacity needs both a formatted number and a range flag that is not true. A
        // placeholder dash or an out-of-range reading is drawn at 0.5.
        ScreenContent(
            valueText,
            ValueUnit(firstLine, secondLine, null, null),
            ValueFieldType.input,
            Modifier
                .padding(horizontal = 16.dp)
                .alpha(if (valueText != "\u2014" && viewModel.valueOutOfRange.value != true) 1f else 0.5f),
            measureErrors
        )
        // The hint animates toward visible when `insertedValue` is non-empty and is not the em
        // dash literal. A non-empty string that fails to parse still counts as inserted.
        val correctionAlpha by animateVisibilityAlpha(
            viewModel.insertedValue.value != "\u2014" && viewModel.insertedValue.value.isNotNullOrEmpty()
        )
        // Skipping the Box at zero alpha takes the hint out of the layout once it has fully faded
        // out.
        if (correctionAlpha > 0f) {
            Box(modifier = Modifier.alpha(correctionAlpha)) {
                // The combined wort-and-alcohol flag is checked first, so it wins when both flags
                // are true. With neither flag set, the Box stays empty.
                if (viewModel.wortAndAlcoholCorrected.value) {
                    CorrectedWortAndAlcohol()
                } else if (viewModel.wortCorrected.value) {
                    CorrectedWort()
                }
            }
        }
        // The warning is always composed and only its alpha follows the flag. An alpha modifier
        // does not change layout, so the warning keeps its space in the column even when
        // invisible.
        showOutOfRangeWarning(Modifier.alpha(visibilityAlpha(valueOutOfRange.value)))
    }
}

/**
 * Displays corrected wort.
 *
 * @param modifier Modifier to be applied to the layout.
 */
@Composable
fun CorrectedWort(modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
) {
    InfoIcon(0f)
    styledTextWithOptions(
        text = stringResource(R.string.wort_corrected),
        style = AppTextStyle(size = TextSize.tiny, color = TextColor.secondary)
    )
}

/**
 * Displays corrected wort and alcohol.
 *
 * @param modifier Modifier to be applied to the layout.
 */
@Composable
fun CorrectedWortAndAlcohol(modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
) {
    ArrowDropUpIcon(0f)
    styledTextWithOptions(
        text = stringResource(R.string.wort_and_alcohol_corrected),
        style = AppTextStyle(size = TextSize.tiny, color = TextColor.secondary)
    )
}

/**
 * Shows the out-of-range message in the error colour. Whether it is visible is left to the
 * caller's modifier, as `showMeasureResult` does with alpha.
 */
@Composable
fun showOutOfRangeWarning(modifier: Modifier) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        styledTextWithOptions(
            text = stringResource(R.string.home_values_out_of_range),
            style = AppTextStyle(size = TextSize.tiny, color = TextColor.error)
        )
    }
}
