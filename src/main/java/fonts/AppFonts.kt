/*
 * Gives headings the secondary family and body text the primary one.
 */
package fonts

import androidx.compose.ui.text.font.FontFamily
import typography.Fonts

/** The app's font families by role (the design system's [Fonts]). */
object AppFonts {
    val heading: FontFamily = Fonts.secondary
    val regular: FontFamily = Fonts.primary
}
