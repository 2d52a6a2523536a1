/*
 * Runs a callback after a coroutine delay.
 */
package com.jalrezo.masterapp.extensions

import kotlinx.coroutines.delay

suspend fun delayedAction(delayMillis: Long, action: () -> Unit) {
    // If the coroutine is cancelled during the delay, action never runs.
    delay(delayMillis)
    action.invoke()
}
