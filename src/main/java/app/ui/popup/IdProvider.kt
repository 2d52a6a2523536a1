/*
 * Supplies values on demand: kinds 0 and 2 each produce a fresh random UUID per call, while kind 1
 * returns the same fixed tag string every time.
 */
package app.ui.popup

import java.util.UUID
import kotlin.jvm.internal.Lambda

class IdProvider(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        @JvmField
        val RANDOM_ID_A = IdProvider(0, 0)

        @JvmField
        val DEFAULT_TEST_TAG = IdProvider(0, 1)

        @JvmField
        val RANDOM_ID_B = IdProvider(0, 2)
    }

    override fun invoke(): Any = when (kind) {
        0 -> UUID.randomUUID()
        1 -> "DEFAULT_TEST_TAG"
        else -> UUID.randomUUID()
    }
}
