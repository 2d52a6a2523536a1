/*
 * Thin composables used by the style screens. The AppText overload adds a line limit, ellipsis and
 * optional alignment, and it requires maxLines, which separates it from the other AppText during
 * overload resolution. Most helpers delegate to AppText, EmptyView or ProjectImage. BeerColorRange
 * maps a numeric range onto the SRM colour table to draw a gradient bar.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.constants.Dimens
import app.measurement.ProgressRange
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import kotlin.math.roundToInt

/*
 * Design-system pieces the style screens (app/projects/styles, app/ui/style) call, written from
 * their callers.
 */

/** Text options of [AppText]: the alignment. */
class TextOptions(val textAlign: TextAlign? = null)

/** Text in a design-system style cut to [maxLines] lines; [options] may set the alignment. */
@Composable
fun AppText(
    text: String,
    style: TextStyleDefaults = TextStyleDefaults(),
    maxLines: Int,
    options: TextOptions? = null,
    modifier: Modifier = Modifier,
) {
    /**
     * The alignment is copied onto the style only when both options and textAlign are non-null;
     * otherwise the style is used unchanged. Text that runs past maxLines ends in an ellipsis.
     */
    Text(
        text = text,
        modifier = modifier,
        style = style.toTextStyle().let { s -> options?.textAlign?.let { s.copy(textAlign = it) } ?: s },
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A top bar title in the medium label style. */
@Composable
fun TextLabelMedium(text: String) {
    // Semibold at body size, on a single line.
    AppText(text = text, style = TextStyleDefaults(weight = TextWeight.semiBold, size = TextSize.bodyText), maxLines = 1)
}

/** One row of a grouped list card; the whole row is the click target. */
@Composable
fun GroupListItem(text: String, onClick: () -> Unit) {
    // fillMaxWidth and then clickable before padding make the full padded row the tap target; the
    // text wraps to at most two lines.
    AppText(
        text = text,
        maxLines = 2,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
    )
}

/** The divider between two rows of a grouped list card. */
@Composable
fun GroupListDivider() {
    // The divider is inset at the start by the item padding, so it lines up with the row text.
    HorizontalDivider(modifier = Modifier.padding(start = Dimens.itemHorizontalPadding), color = colorResource(R.color.fontSecondLight))
}

/** The empty list view with a reload action. */
@Composable
fun EmptyView(title: String?, onReloadClick: () -> Unit) {
    // Delegates to the EmptyView overload with a localised retry label; the title may be null and
    // is passed through.
    EmptyView(title = title, actionText = stringResource(R.string.retry), onAction = onReloadClick)
}

/** The style image at [viewSize] dp. */
@Composable
internal fun ProjectImage(context: Context, projectTypeIcon: String?, viewSize: Int) {
    // Converts the Int size to the Float height that the other ProjectImage overload takes.
    ProjectImage(context = context, imageName = projectTypeIcon, height = viewSize.toFloat())
}

/** The colour range of a style as a gradient bar over the SRM colours from [range]'s minimum to its maximum (SRM). */
@Composable
fun BeerColorRange(range: ProgressRange, unit: ColorUnit) {
    // The table is indexed by the rounded SRM value.
    val srmColors = ToolBeerColorConverterInputItem.srmColors()
    // Both ends are rounded and clamped into the table. For example, min 4.4 and max 7.6 give
    // indices 4..8, which is five colours. If min rounds above max the slice is empty and the
    // whole table is used instead.
    val colors = srmColors.slice(
        range.min.toFloat().roundToInt().coerceIn(0, srmColors.lastIndex)..range.max.toFloat().roundToInt().coerceIn(0, srmColors.lastIndex)
    ).ifEmpty { srmColors }.map { hex -> Color(AndroidColor.parseColor(hex)) }
    // A gradient needs at least two colours, so a single colour (min and max rounding to the same
    // index) is doubled and drawn as a flat bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(brush = Brush.horizontalGradient(colors = if (colors.size > 1) colors else colors + colors), shape = CircleShape)
    )
}
