/*
 * Provides reusable ConstraintLayout constraint blocks, each linking a set of a child's edges to
 * the matching edges of its parent. The set of edges depends on the mode. The companion holds one
 * shared instance per mode, so callers can pass a stable object instead of allocating a new lambda
 * on each composition.
 */
package app.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

public class ConstraintLayoutBlock(
    @JvmField public val mode: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Modes 1 and 3 link the same three edges and leave top free; mode 2 leaves bottom free.
        // Modes 0, 4 and every other value link all four edges, differing only in call order.
        when (mode) {
            0 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            1 -> {
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            2 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
            3 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            4 -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                scope.top.linkTo(scope.parent.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    public companion object {
        @JvmField
        public val fullConstraints: ConstraintLayoutBlock = ConstraintLayoutBlock(0)

        @JvmField
        public val endAligned: ConstraintLayoutBlock = ConstraintLayoutBlock(1)

        /**
         * Mode 2 links top, start and end, so the child hangs from the parent's top edge and spans
         * its width.
         */
        @JvmField
        public val startAligned: ConstraintLayoutBlock = ConstraintLayoutBlock(2)

        @JvmField
        public val topAligned: ConstraintLayoutBlock = ConstraintLayoutBlock(3)

        @JvmField
        public val bottomAligned: ConstraintLayoutBlock = ConstraintLayoutBlock(4)

        @JvmField
        public val centerAligned: ConstraintLayoutBlock = ConstraintLayoutBlock(5)
    }
}
