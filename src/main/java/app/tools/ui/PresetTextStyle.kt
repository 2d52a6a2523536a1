/*
 * Maps each named text preset to a fixed weight, size and color, and PresetTextStyle turns the
 * chosen preset into a Compose TextStyle by delegating to those style values.
 */
package app.tools.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** Named text presets of the design system; [card] is the large value text of a card or input field. */
enum class TextPreset(val style: TextStyleDefaults) {
    card(TextStyleDefaults(TextWeight.semiBold, TextSize.veryLargeTitle, TextColor.primary))
}

/** A text style taken from a [TextPreset]. */
class PresetTextStyle(private val preset: TextPreset) {
    @Composable
    fun toTextStyle(): TextStyle = preset.style.toTextStyle()
}
