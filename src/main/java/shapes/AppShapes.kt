/*
 * Holds the app's rounded-corner shapes in one object: 12 dp corners for inputs, text fields and
 * drop-down menus, and 16 dp for sections and cards.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The design system's shapes: input rows and text fields, section and card backgrounds. */
object AppShapes {
    val input = RoundedCornerShape(12.dp)
    val textField = RoundedCornerShape(12.dp)
    val section = RoundedCornerShape(16.dp)
    val card = RoundedCornerShape(16.dp)
    val dropdownMenu = RoundedCornerShape(12.dp)
}

/** The shapes under the name the app chooser uses. */
typealias Shapes = AppShapes
