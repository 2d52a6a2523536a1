/*
 * Fixed sp font sizes, which follow the user's system font scale; body, button and primaryButton
 * all use 17.sp.
 */
package app.constants

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes of the design system. */
object FontSizes {
    val small: TextUnit = 14.sp
    val body: TextUnit = 17.sp
    val button: TextUnit = 17.sp
    val primaryButton: TextUnit = 17.sp
    val secondaryButton: TextUnit = 15.sp
    val sectionHeader: TextUnit = 13.sp
}
