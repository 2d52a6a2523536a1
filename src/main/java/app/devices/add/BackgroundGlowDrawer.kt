/*
 * Draws a ring as a DrawScope lambda, using a colour, a fading alpha and a pulse scale. Nothing is
 * drawn when the ring is not visible.
 */
package app.devices.add

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.ui.widgets.ImageSize

internal class BackgroundGlowDrawer(
    private val visible: Boolean,
    private val glowColor: Color,
    private val alphaState: State<Float>,
    private val pulseState: State<Float>,
    private val glowRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (!visible) return
        // Both State values are read when drawing rather than at construction, so each draw uses
        // the latest values.
        val alphaVal = alphaState.value
        val circleColor = glowColor.copy(alpha = alphaVal)
        val pulseVal = pulseState.value
        // The circle is centred in the draw area by default. For example, a 100px image size with
        // a pulse of 1.2 gives a 60px radius.
        drawScope.drawCircle(
            color = circleColor,
            radius = (drawScope.toPx(ImageSize.xlarge.size) * pulseVal) / 2,
            style = Stroke(width = drawScope.toPx(glowRadius))
        )
    }
}
