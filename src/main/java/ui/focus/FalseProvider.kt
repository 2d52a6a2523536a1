/*
 * A no-argument function that returns false on every call; INSTANCE is one shared instance of it.
 */
package ui.focus

import kotlin.jvm.internal.Lambda

class FalseProvider(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE: FalseProvider = FalseProvider(0)
    }
}
