/*
 * Implements pull-to-stretch overscroll as a Compose modifier node that is its own nested scroll
 * connection. User-input deltas that the child leaves over build up in stretchAmount. During
 * pre-scroll only negative deltas are taken, so an existing stretch shrinks before the child
 * scrolls. The animatable in the shared StretchState tracks displayOffset as a fraction of the
 * maximum. On fling the node animates either to full stretch, calling onRelease, or back to zero,
 * and it ignores scroll input while that animation runs.
 */
package app.overscroll

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch

class OverscrollNode(
    private var disabled: Boolean,
    private var onRelease: () -> Unit,
    private var state: StretchState,
    private var maxDistance: Dp,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, NestedScrollConnection {

    /**
     * Both scroll callbacks check this flag; when it is false they consume nothing, but a fling
     * still settles.
     */
    var canPull = true

    /**
     * The node passes itself as the connection, so its own callbacks receive the events once
     * onAttach delegates to this node.
     */
    private val nestedScrollConnection = nestedScrollModifierNode(this, null)

    /**
     * displayOffset is the resisted visual offset that applyStretch derives from stretchAmount,
     * the raw accumulated drag in pixels.
     */
    private val displayOffset = mutableFloatStateOf(0f)
    private val stretchAmount = mutableFloatStateOf(0f)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (!state.animatable.isRunning && canPull && source == NestedScrollSource.UserInput && available.y < 0) {
            applyStretch(available)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (!state.animatable.isRunning && canPull && source == NestedScrollSource.UserInput) {
            val consumption = applyStretch(available)
            coroutineScope.launch {
                // This maps the offset to a fraction: with a 100 px maximum and displayOffset 50,
                // the animatable is snapped to 0.5.
                state.animatable.snapTo(displayOffset.floatValue / getMaxOffsetPx())
            }
            consumption
        } else {
            Offset.Zero
        }
    }

    private suspend fun animateToZero() {
        state.animatable.animateTo(0f)
        stretchAmount.floatValue = 0f
        displayOffset.floatValue = 0f
    }

    private suspend fun animateToMaxOffset() {
        state.animatable.animateTo(1f)
        stretchAmount.floatValue = getMaxOffsetPx().toFloat()
        displayOffset.floatValue = getMaxOffsetPx().toFloat()
    }

    private fun applyStretch(available: Offset): Offset {
        return if (!disabled) {
            val newValue = (stretchAmount.floatValue + available.y).coerceAtLeast(0f)
            // The drag cannot go below zero, so a large negative delta consumes only what is left;
            // for example, stretch 30 and delta -50 give newValue 0 and consumed -30, and -20 is
            // left for the child.
            val consumed = newValue - stretchAmount.floatValue
            stretchAmount.floatValue = newValue
            displayOffset.floatValue = if (stretchAmount.floatValue * 0.5f <= getMaxOffsetPx()) {
                stretchAmount.floatValue * 0.5f
            } else {
                // Past the maximum the offset keeps growing, but with increasing resistance.
                val stretch = (abs(stretchAmount.floatValue * 0.5f / getMaxOffsetPx()) - 1f).coerceIn(0f, 2f)
                // stretch is the excess over the maximum, in units of the maximum, capped at 2,
                // and the curve s - s²/4 reaches 1 at s = 2, so the display never exceeds twice
                // the maximum; with max 100 and stretchAmount 300, s = 0.5, offset = 0.4375 and
                // the display is 143.75.
                val offset = stretch - (stretch).pow(2) / 4
                getMaxOffsetPx() + getMaxOffsetPx() * offset
            }
            Offset(0f, consumed)
        } else {
            Offset(0f, 0f)
        }
    }

    private fun getMaxOffsetPx(): Int {
        // Density is read on every call, so the pixel maximum follows the current LocalDensity.
        val density: Density = this.currentValueOf(LocalDensity)
        return with(density) { maxDistance.roundToPx() }
    }

    private suspend fun settleVelocity(velocity: Float): Float {
        if (disabled) return 0f

        // The threshold uses the same halved drag as the display, so the raw drag must exceed
        // twice the pixel maximum to snap open and call onRelease.
        if (stretchAmount.floatValue * 0.5f > getMaxOffsetPx()) {
            animateToMaxOffset()
            onRelease()
        } else {
            animateToZero()
        }
        // animateToZero has already set stretchAmount to 0, so velocity is consumed only after the
        // full-stretch branch, and only when it is non-negative.
        val consumedVelocity = if (stretchAmount.floatValue == 0f || velocity < 0f) 0f else velocity
        // The raw drag is reset so the next gesture starts from zero, even when displayOffset
        // stays at the maximum.
        stretchAmount.floatValue = 0f
        return consumedVelocity
    }

    override fun onAttach() {
        delegate(nestedScrollConnection)
        coroutineScope.launch {
            // Starting from rest brings the shared animatable and both offsets to zero together.
            animateToZero()
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The returned y is the velocity taken from the fling before the child receives it.
        return Velocity(
            x = 0f,
            y = settleVelocity(available.y)
        )
    }
}
