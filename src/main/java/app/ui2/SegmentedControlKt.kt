/*
 * Draws a row of equal-width segments on a rounded, padded background and reports taps through
 * onClick. Each segment is drawn by SegmentedItemContent inside its own AnimatedContent keyed on
 * whether it is selected, so a selection change animates both the old and the new segment.
 */
package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.constants.Dimens
import app.constants.SpacingConstants
import theme.getThemeColor
import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R

@Composable
fun SegmentedControl(
    modifier: Modifier,
    width: Dp,
    elements: List<StringResProvider>,
    selected: StringResProvider,
    onClick: (StringResProvider) -> Unit,
) {
    // indexOf gives -1 when selected is not in elements, so nothing is highlighted; with
    // duplicates only the first match is.
    val selectedIndex = elements.indexOf(selected)

    // The radius below shrinks the outer radius by width / (width + 2 * rowSpacing); e.g. width
    // 100.dp, rowSpacing 4.dp and smallSpacing 8 give 100/108 * 8 ≈ 7.4.dp.
    val selectedBackgroundColor = getThemeColor(R.color.segmentedControlActiveBackground)
    // Scale the outer corner radius so the inner segments match the padded outline
    val cornerRadius = width / (2 * Dimens.rowSpacing + width) * SpacingConstants.smallSpacing.dp

    // The background is drawn before the padding, so it covers the inset strip around the
    // segments.
    Row(
        modifier = modifier
            .heightIn(min = 30.dp)
            .wrapContentWidth()
            .background(
                color = getThemeColor(R.color.segmentedControlBackground),
                shape = RoundedCornerShape(SpacingConstants.smallSpacing.dp)
            )
            .padding(Dimens.rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        elements.forEachIndexed { index, segment ->
            val isSelected = index == selectedIndex
            // The label only names this animation for tooling.
            AnimatedContent(
                targetState = isSelected,
                content = { selectedState ->
                    SegmentedItemContent(
                        isSelected = selectedState,
                        selectedBackgroundColor = selectedBackgroundColor,
                        itemWidth = width,
                        cornerRadius = cornerRadius,
                        onClick = onClick,
                        segment = segment
                    )
                },
                label = "SegmentedControl animated state",
            )
        }
    }
}
