/*
 * Makes a given coroutine context usable as an AutoCloseable scope; close passes that whole
 * context and null to F_2.h.
 */
package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import md.F_2

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    override fun close() {
        F_2.h(coroutineContext, null)
    }
}
