/*
 * Cancelling the returned Job during the delay skips block; a timeMs of zero or less runs it
 * without waiting.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in this scope after [timeMs] milliseconds. */
fun CoroutineScope.launchAfter(timeMs: Long, block: () -> Unit): Job = launch {
    delay(timeMs)
    block()
}
