package textstyle

import androidx.compose.ui.text.style.TextAlign
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** Title levels of the design system under the name the app chooser uses: the text sizes. */
typealias TitleStyle = TextSize

/** A body text style: weight [style], alignment and colour resource. */
fun TextStyleParams(alignment: TextAlign? = null, color: Int? = null, style: TextWeight? = null) =
    TextStyleDefaults(weight = style, textAlign = alignment, colorRes = color)

/** A title style: bold at the level [style], in the colour resource [color]. */
fun TitleStyleParams(style: TitleStyle, color: Int) = TextStyleDefaults(weight = TextWeight.headline, size = style, colorRes = color)
