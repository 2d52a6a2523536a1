/*
 * Packages three reusable constraint sets as function objects, so each can be passed directly to
 * constrainAs in place of a lambda. The kind number picks the set, and the companion holds one
 * shared instance per kind.
 */
package app.drarotia

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(val kind: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> { // startBlock
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
            }
            1 -> { // centerBlock
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
            }
            else -> { // endBlock
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
            }
        }
    }

    companion object {
        val startBlock = ConstraintBlock(0)
        val centerBlock = ConstraintBlock(1)
        val endBlock = ConstraintBlock(2)
    }
}
