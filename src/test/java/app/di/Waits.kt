/*
 * Polling waits shared by the tests: each round checks a condition and, if it fails, advances the
 * Robolectric main looper by 10 ms, so the waiting itself drives the app forward.
 */
package app.di

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tests' wait for a state (a node shown, a destination reached, a row stored, a request received), never for a
 * time: runs the main looper, its clock moved on a little each round (the app's delays on the main thread run, as on
 * a device), until [condition] holds; after [ms] it fails, telling [state]. A page being replaced (for a moment no
 * Compose hierarchy to read) is "not yet", not a failure.
 */
fun waitForState(ms: Long = 20_000, state: () -> Any? = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!holds(condition)) {
        // The deadline is checked only after a failed check, so a condition that already holds
        // returns at once, even with ms of zero.
        check(System.currentTimeMillis() < end) { "timed out ${state()}" }
        Thread.sleep(10)
        runMainLooper()
    }
}

/** [waitForState] on Compose's rule: its clock also moves on a frame each round, so the screen recomposes. */
fun ComposeTestRule.waitForState(ms: Long = 20_000, condition: () -> Boolean) = waitUntil(ms) { runMainLooper(); holds(condition) }

private fun runMainLooper() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

private fun holds(condition: () -> Boolean) = try {
    condition()
} catch (e: IllegalStateException) {
    // Only Compose's missing-hierarchy error counts as false; any other IllegalStateException
    // still fails the test.
    if (e.message?.startsWith("No compose hierarchies found") != true) throw e
    false
}
