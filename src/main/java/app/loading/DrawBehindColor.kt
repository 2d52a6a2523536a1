package app.loading

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the whole drawing area with [color].
 */
class DrawBehindColor(val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // With no size given, the rectangle covers the full draw area.
        scope.drawRect(color)
    }
}
