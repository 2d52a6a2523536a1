/*
 * A single-argument function whose result depends on kind. Kinds 0 and 1 ignore the argument and
 * return Unit. Any other kind requests focus on the given node with 7 and returns the result.
 * FIRST, SECOND and THIRD are shared instances for kinds 0, 1 and 2.
 */
package ui.focus

import kotlin.jvm.internal.Lambda

class ScopeLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> return Unit
            1 -> return Unit
            2 -> return (o1 as FocusableNode).requestFocus(7)
            else -> return (o1 as FocusableNode).requestFocus(7)
        }
    }

    companion object {
        @JvmField
        val FIRST: ScopeLambda = ScopeLambda(1, 0)

        @JvmField
        val SECOND: ScopeLambda = ScopeLambda(1, 1)

        @JvmField
        val THIRD: ScopeLambda = ScopeLambda(1, 2)
    }
}
