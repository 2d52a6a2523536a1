@file:JvmName("TextComponents")

package app.ui.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import typography.Fonts
import typography.TextStyleDefaults

/**
 * Text in a design-system style. Without a layout callback none is used; maxLines defaults to no
 * limit and overflow (1 clip, 2 ellipsis, 3 visible) to ellipsis.
 */
@Composable
fun styledTextWithOptions(
    text: String,
    modifier: Modifier = Modifier,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyleDefaults = TextStyleDefaults(),
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 2,
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = when (overflow) { 1 -> TextOverflow.Clip; 3 -> TextOverflow.Visible; else -> TextOverflow.Ellipsis },
        maxLines = maxLines,
        onTextLayout = onTextLayout ?: {},
        style = style.toTextStyle(),
    )
}

@Composable
private fun TokenText(
    text: String, modifier: Modifier, colorRes: Int, size: TextUnit, weight: FontWeight,
    family: FontFamily, textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = TextStyle(color = colorResource(colorRes), fontSize = size, fontWeight = weight, fontFamily = family),
    )
}

/** Small fourth-level text (15sp, fontFourth). */
@Composable
fun fourthLevelText(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontFourth, 15.sp, FontWeight.Normal, Fonts.primary)

/** Caption (13sp, fontFourth) with the given alignment. */
@Composable
fun captionTextWithLayout(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    TokenText(text, modifier, R.color.fontFourth, 13.sp, FontWeight.Normal, Fonts.primary, textAlign)

/** Section header (17sp semi-bold, fontHeader). */
@Composable
fun headerText(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontHeader, 17.sp, FontWeight.SemiBold, Fonts.secondary)

/** Larger header (20sp semi-bold, fontHeader). */
@Composable
fun headerTextWithModifier(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontHeader, 20.sp, FontWeight.SemiBold, Fonts.secondary)

/** Fourth-level text in the header face (17sp semi-bold, fontFourth). */
@Composable
fun fourthTextWithModifier(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontFourth, 17.sp, FontWeight.SemiBold, Fonts.secondary)

/** Large centred title (40sp bold, fontHeader). */
@Composable
fun headerTextWithCallback(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontHeader, 40.sp, FontWeight.Bold, Fonts.tertiary, TextAlign.Center)

/** Ghost button label (17sp medium, fontGhostSmallButton). */
@Composable
fun ghostButtonText(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontGhostSmallButton, 17.sp, FontWeight.Medium, Fonts.primary)

/** Smaller ghost button label (15sp medium, fontGhostSmallButton). */
@Composable
fun ghostButtonTextAlt(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontGhostSmallButton, 15.sp, FontWeight.Medium, Fonts.primary)

/** Body text (17sp, fontBody). */
@Composable
fun bodyText(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontBody, 17.sp, FontWeight.Normal, Fonts.primary)

/** Smaller body text (15sp, fontBody). */
@Composable
fun bodyTextAlt(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontBody, 15.sp, FontWeight.Normal, Fonts.primary)

/** Centred header (20sp semi-bold, fontHeader). */
@Composable
fun headerTextWithLayout(text: String, modifier: Modifier = Modifier) =
    TokenText(text, modifier, R.color.fontHeader, 20.sp, FontWeight.SemiBold, Fonts.primary, TextAlign.Center)

/** Text in a design-system style under the name the app chooser uses. */
@Composable
fun TextComponents(text: String, modifier: Modifier = Modifier, textStyleParams: TextStyleDefaults = TextStyleDefaults()) =
    styledTextWithOptions(text, modifier, style = textStyleParams)
