/*
 * Renders one segment as a fixed-width box that fills the row's height. Its background and text
 * color switch on isSelected, and a tap anywhere in the box passes the segment back through
 * onClick.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import alreno.StringResources
import typography.TextSize as SizeOption
import typography.TextStyleDefaults
import typography.TextWeight as WeightOption
import app.ui.widgets.StringResProvider
import app.ui.widgets.AppText
import com.jalrezo.masterapp.R

/**
 * Content of a single segment, drawn differently when it is the selected one.
 */
@Composable
fun SegmentedItemContent(
    isSelected: Boolean,
    selectedBackgroundColor: Color,
    itemWidth: Dp,
    cornerRadius: Dp,
    onClick: (StringResProvider) -> Unit,
    segment: StringResProvider
) {
    // Transparent lets the row's own background show through unselected segments.
    val backgroundColor = if (isSelected) selectedBackgroundColor else Color.Transparent
    val textColorRes = if (isSelected) R.color.segmentedControlActiveTextColor else R.color.segmentedControlInactiveTextColor

    // A null stringResId falls back to R.string.not_defined, and the text is held to one line so
    // every segment keeps the same height.
    Box(
        modifier = Modifier
            .width(itemWidth)
            .fillMaxHeight()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clickable { onClick(segment) },
        contentAlignment = Alignment.Center,
        content = {
            AppText(
                text = StringResources.getStringRes(segment.stringResId ?: R.string.not_defined),
                style = TextStyleDefaults(
                    size = SizeOption.small,
                    weight = WeightOption.semiBold,
                    colorRes = textColorRes
                ),
                maxLines = 1,
            )
        }
    )
}
