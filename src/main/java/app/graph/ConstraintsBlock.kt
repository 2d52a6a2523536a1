/*
 * Turns an integer key into a reusable constraint block for ConstraintLayout. Key 0 pins all four
 * edges to the parent, and any other key pins only the top and end edges. The companion holds one
 * shared instance for each case.
 */
package app.graph

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintsBlock(
    private val key: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when (key) {
                0->{
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                else->{
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }
        }
    }

    companion object {
        @JvmField
        val fillParent = ConstraintsBlock(0)

        @JvmField
        val topEnd = ConstraintsBlock(1)
    }
}
