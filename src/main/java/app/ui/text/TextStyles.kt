/*
 * Maps named typography styles onto TextStyleDefaults tokens. PresetTextStyle passes only weight
 * and size, so the colour is whatever TextStyleDefaults defaults to; CustomTextStyle also passes a
 * colour.
 */
package app.ui.text

import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** The named text styles of the design system. */
enum class TypographyStyle(val weight: TextWeight, val size: TextSize) {
    /**
     * Both styles are bold and differ only in size.
     */
    title2(TextWeight.bold, TextSize.title2),
    headlineSmall(TextWeight.bold, TextSize.headlineSmall),
}

/** A named style as design-system tokens. */
fun PresetTextStyle(style: TypographyStyle): TextStyleDefaults = TextStyleDefaults(style.weight, style.size)

/** A style from weight, size and colour tokens. */
fun CustomTextStyle(weight: TextWeight, size: TextSize, color: TextColor): TextStyleDefaults = TextStyleDefaults(weight, size, color)
