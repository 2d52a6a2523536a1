/*
 * Wraps one layout modifier in a node coordinator, routing measuring, intrinsic sizes and drawing
 * through that modifier to the wrapped coordinator. measure stores the constraints and the size
 * the modifier returns, then marks the node measured. Both placeAt overloads place the coordinator
 * and then call commitDrawing, which drops the cached placement and invalidates the drawing layer.
 * A LayoutDelegate exists from construction when the node has a lookahead root, or is created
 * later by ensureDelegate; alignment lines are read from it when present. Any modifier used must
 * cast to KeyInputNode with bit 0x200 clear in its node's kindSet, or a ClassCastException is
 * thrown.
 */
package app.ui.layout

import H0.KeyInputNode
import J8.AppContextHolder
import L3.Paint
import O0.Canvas
import O0.Colors
import R0.GraphicsLayer
import e1.AlignmentLine
import e1.Placeable
import h1.DebugFlags

internal class LayoutModifierCoordinator(
    layoutNode: LayoutNode,
    modifier: LayoutModifier
) : NodeCoordinator(layoutNode) {
    /**
     * Assigning a modifier equal to the current one skips the check and simply reassigns it.
     */
    var modifier = modifier
        set(value) {
            if (value != field) {
                // A replacement modifier must not carry kind bit 0x200.
                if (((value as KeyInputNode).node.kindSet and 0x200) != 0) {
                    throw ClassCastException()
                }
            }
            field = value
        }

    var delegate: LayoutDelegate? = if (layoutNode.lookaheadRoot != null) {
        LayoutDelegate(this)
    } else {
        null
    }

    override fun getDelegateOrNull(): DelegateBase? {
        return delegate
    }

    init {
        // The property initializer does not run the setter, so the constructor's modifier is
        // checked only here.
        if (((modifier as KeyInputNode).node.kindSet and 0x200) != 0) {
            throw ClassCastException()
        }
    }

    override fun getNode(): KeyInputNode {
        return (this.modifier as KeyInputNode).node
    }

    override fun getMinIntrinsicWidth(height: Int): Int {
        // wrapped!! throws if no inner coordinator is attached; the modifier computes the
        // intrinsic size against that inner coordinator.
        return this.modifier.minIntrinsicWidth(this, wrapped!!, height)
    }

    override fun getMinIntrinsicHeight(width: Int): Int {
        return this.modifier.minIntrinsicHeight(this, wrapped!!, width)
    }

    override fun getMaxIntrinsicWidth(height: Int): Int {
        return this.modifier.maxIntrinsicWidth(this, wrapped!!, height)
    }

    override fun getMaxIntrinsicHeight(width: Int): Int {
        return this.modifier.maxIntrinsicHeight(this, wrapped!!, width)
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val lookaheadDelegate = delegate
        val result = if (lookaheadDelegate != null) {
            val alignmentLines = lookaheadDelegate.alignmentLines
            val position = alignmentLines.indexOf(alignmentLine)
            // A line absent from the delegate's recorded lines yields Int.MIN_VALUE.
            if (position >= 0) alignmentLines.values[position] else Int.MIN_VALUE
        } else {
            alignmentLineOf(alignmentLine)
        }
        return result
    }

    override fun performDraw(canvas: Canvas, graphicsLayer: GraphicsLayer?) {
        // The wrapped content is drawn first, so the debug rectangle lands on top of it.
        wrapped!!.drawWrapped(canvas, graphicsLayer)
        // The rectangle is inset half a pixel on each side so the 1-pixel stroke stays within the
        // measured bounds; for example, a 100x40 size draws from (0.5, 0.5) to (99.5, 39.5).
        if ((LayoutDebugSettings.flagsFor(layoutNode) as DebugFlags).showLayoutBounds) {
            // measuredSize packs the width in the high 32 bits and the height in the low 32 bits
            canvas.drawRect(
                0.5f,
                0.5f,
                (measuredSize shr 32).toInt() - 0.5f,
                (measuredSize and 0xffffffffL).toInt() - 0.5f,
                debugPaint
            )
        }
    }

    override fun ensureDelegate() {
        // An existing delegate is kept, so repeated calls create at most one.
        if (delegate == null) {
            delegate = LayoutDelegate(this)
        }
    }

    fun commitDrawing() {
        // A released coordinator skips all of this work.
        if (!released) {
            clearCachedPlacement()
            drawingLayer().invalidate()
            wrapped!!
        }
    }

    override fun measure(constraints: Long): Placeable {
        // Constraints are stored before the modifier measures the wrapped coordinator; the
        // coordinator itself is returned as the Placeable.
        setConstraints(constraints)
        setMeasuredSize(
            this.modifier.measure(
                this,
                wrapped!!,
                constraints
            )
        )
        markMeasured()
        return this
    }

    override fun placeAt(position: Long, zIndex: Float, block: (GraphicsLayerScope.() -> Unit)?) {
        // This overload passes the layer block and no GraphicsLayer; the other overload passes an
        // explicit layer and no block.
        placeSelf(position, zIndex, block, null)
        commitDrawing()
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        graphicsLayer: GraphicsLayer
    ) {
        placeSelf(position, zIndex, null, graphicsLayer)
        commitDrawing()
    }

    companion object {
        @JvmField
        val debugPaint: Paint = AppContextHolder.createPaint().also {
            it.setColor(Colors.debugBounds)
            it.setStrokeWidth(1.0f)
            it.setStyle(1)
        }
    }
}
