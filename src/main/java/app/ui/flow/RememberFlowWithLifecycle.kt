/*
 * Wraps a flow so that its collection pauses while the screen is below STARTED.
 */
package app.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** [flow] collected only while the screen is at least started; the same flow across recompositions. */
@Composable
fun <T> rememberFlowWithLifecycle(flow: Flow<T>): Flow<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on flow and lifecycle, so a new flow or owner builds a new wrapper, while
    // recompositions reuse the old one.
    return remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED) }
}
