/*
 * Defines the design system's text tokens (weights, sizes, colour resources and font families) and
 * TextStyleDefaults, which turns a chosen set of tokens into a Compose TextStyle. A style is
 * resolved in three steps. First, each token falls back through its alias parameters to a default.
 * Next, the alignment is read from a TextAlign or a number. Last, the colour resource becomes a
 * Color through the current Android Context. Every Composable and Composer entry point ends in
 * toTextStyle(color), so all of them give the same style for the same tokens.
 */
package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

/** The app's font family (Right Grotesk Text). */
val appFontFamily: FontFamily = FontFamily(
    Font(R.font.rightgrotesktext_regular, FontWeight.Normal),
    Font(R.font.rightgrotesktext_medium, FontWeight.Medium),
    Font(R.font.rightgrotesktext_compactmedium, FontWeight.SemiBold),
    Font(R.font.rightgrotesktext_bold, FontWeight.Bold),
)

/** Text weights of the design system. */
enum class TextWeight(val weight: FontWeight) {
    // Several names share a FontWeight: normal and standard are Normal; semiBold, button and
    // emphasis are SemiBold; headline and bold are Bold.
    light(FontWeight.Light), normal(FontWeight.Normal), standard(FontWeight.Normal),
    semiBold(FontWeight.SemiBold), button(FontWeight.SemiBold), emphasis(FontWeight.SemiBold), headline(FontWeight.Bold), bold(FontWeight.Bold);

    fun toFontWeight(): FontWeight = weight
}

/** Text sizes of the design system, in sp. */
enum class TextSize(val size: Float) {
    /**
     * Five names resolve to 16 sp, and the rest run from tiny at 12 sp up to veryLargeTitle at 40
     * sp (e.g. title1 is 28 sp).
     */
    tiny(12f), small(14f), bodyText(16f), standard(16f), default(16f), button(16f), buttonText(16f),
    headlineSmall(20f), title2(22f), title1(28f), largeTitle(34f), veryLargeTitle(40f)
}

/** Text colours of the design system, each a colour resource. */
enum class TextColor(val colorRes: Int) {
    /**
     * primary and input resolve to the same fontBody resource.
     */
    primary(R.color.fontBody), secondary(R.color.fontSecond), secondaryLight(R.color.fontSecondLight),
    ghost(R.color.fontGhostButton), light(R.color.fontLight), input(R.color.fontBody),
    placeholder(R.color.inputHint), pending(R.color.overlay_pending_text), error(R.color.colorError),
    header(R.color.fontHeader), white(R.color.white)
}

/**
 * A text style of the design system: weight, size and colour tokens (or a colour resource) and an
 * alignment (a [TextAlign], or its number as lowered callers pass it: 3 = center; 0 = start).
 */
class TextStyleDefaults(
    val weight: TextWeight? = null,
    val size: TextSize? = null,
    val color: TextColor? = null,
    val textAlign: Any? = null,
    val colorRes: Int? = null,
    val lineHeight: Float? = null,
    fontWeight: TextWeight? = null,
    fontSize: TextSize? = null,
    textColor: TextColor? = null,
    fontColor: TextColor? = null,
    colorType: TextColor? = null,
    role: TextColor? = null,
    tone: TextColor? = null,
) {
    /** The lowered callers' constructor: the six values and the mask of those left at their default. */
    constructor(weight: TextWeight?, size: TextSize?, color: TextColor?, textAlign: Int, colorRes: Int?, lineHeight: Float?, defaults: Int) :
        this(weight, size, color, if (defaults and 8 != 0) null else textAlign, colorRes, lineHeight)

    /**
     * Each token takes the first non-null of its parameters, then a default: weight standard, size
     * standard (16 sp), colour primary. For example, color null, textColor null and fontColor
     * secondary give secondary.
     */
    private val weightToken = weight ?: fontWeight ?: TextWeight.standard
    private val sizeToken = size ?: fontSize ?: TextSize.standard
    private val colorToken = color ?: textColor ?: fontColor ?: colorType ?: role ?: tone ?: TextColor.primary

    /**
     * A TextAlign is used as is, and numbers map as listed. Anything else, including null, 0, 5 or
     * a String, gives Start. The Int constructor passes null here when bit 8 of defaults is set:
     * textAlign 3 gives Start with defaults 8 and Center with defaults 0.
     */
    private fun align(): TextAlign = when (val a = textAlign) {
        is TextAlign -> a
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        6 -> TextAlign.End
        else -> TextAlign.Start
    }

    /**
     * A null lineHeight leaves the line height Unspecified. Every overload builds its style here.
     */
    fun toTextStyle(color: Color): TextStyle = TextStyle(
        color = color,
        fontSize = sizeToken.size.sp,
        fontWeight = weightToken.weight,
        fontFamily = appFontFamily,
        textAlign = align(),
        lineHeight = lineHeight?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
    )

    /**
     * colorRes, when set, wins over the colour token. ContextCompat.getColor reads it from the
     * current context, so day and night resource variants follow that context's configuration.
     */
    @Composable
    fun toTextStyle(): TextStyle = toTextStyle(Color(ContextCompat.getColor(LocalContext.current, colorRes ?: colorToken.colorRes)))
    /**
     * resolve, textStyle and defaultStyle are other names for the same call.
     */
    @Composable fun resolve(): TextStyle = toTextStyle()
    @Composable fun textStyle(): TextStyle = toTextStyle()
    @Composable fun defaultStyle(): TextStyle = toTextStyle()

    /** For lowered callers that hold a [Composer]. */
    @OptIn(InternalComposeApi::class)
    fun toTextStyle(composer: Composer): TextStyle =
        toTextStyle(Color(ContextCompat.getColor(composer.consume(LocalContext), colorRes ?: colorToken.colorRes)))
    /**
     * Composer overloads under the same alias names, all reading LocalContext through the given
     * composer.
     */
    fun resolve(composer: Composer) = toTextStyle(composer)
    fun textStyle(composer: Composer) = toTextStyle(composer)
    fun style(composer: Composer) = toTextStyle(composer)

    /** Text sizes of the named styles, for callers that build their own [TextStyle] (the DMA 35 ad). */
    companion object {
        // Only fontSize is set; colour, weight and family are left unspecified for the caller to
        // fill.
        @JvmField val headline = TextStyle(fontSize = TextSize.headlineSmall.size.sp)
        @JvmField val title2 = TextStyle(fontSize = TextSize.title2.size.sp)
        @JvmField val title1 = TextStyle(fontSize = TextSize.title1.size.sp)
        /** The small text size (the welcome's feature descriptions). */
        @JvmField val small = TextSize.small
    }
}

/** The app's font families: [primary] for body text, [secondary] for headers, [tertiary] for large titles. */
object Fonts {
    /**
     * primary, fontFamily and body are the same appFontFamily instance.
     */
    @JvmField val primary: FontFamily = appFontFamily
    /**
     * Holds only a Normal and a Bold face, so other requested weights are matched to the nearest
     * of these by Compose's font matching.
     */
    @JvmField val secondary: FontFamily = FontFamily(
        Font(R.font.rightgrotesk_tightregular, FontWeight.Normal),
        Font(R.font.rightgrotesk_tightblack, FontWeight.Bold),
    )
    @JvmField val tertiary: FontFamily = FontFamily(
        Font(R.font.rightgrotesk_narrowlight, FontWeight.Light),
        Font(R.font.rightgrotesk_tallfine, FontWeight.Normal),
    )
    @JvmField val fontFamily: FontFamily = appFontFamily
    @JvmField val body: FontFamily = appFontFamily
}
