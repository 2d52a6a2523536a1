/*
 * Turns a scanned code's lookup answer into either the scan result or a raised alert, and closes
 * the camera frame in both cases. BarcodeLookup produces that answer by querying projects by name.
 */
package app.di

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState

/**
 * Answer of a scanned code's lookup, then the frame is released. Kind 0 (new batch's code: the
 * answer is "a batch carries it"): a carried code raises [alert] (already used), a free one is the
 * result. Kind 1 (finding a batch: the answer is "a batch was found"): a found code is the result,
 * else [alert] (not found) is raised.
 */
class ScanResultObserver(
    private val frame: ImageProxy,
    private val onResult: (String) -> Unit,
    private val rawValue: String,
    private val alert: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(answer: Boolean) {
        // Any kind other than 1 follows kind 0's rule. For example, kind 0 with answer false gives
        // the result, and kind 0 with answer true raises the alert.
        if (answer == (kind == 1)) onResult(rawValue) else alert.value = true
        // The frame is closed after either branch, so it is released exactly once per answer.
        frame.close()
    }
}

/** Whether a batch carries the scanned code (the lookup of a "find the batch" scan). */
class BarcodeLookup(private val host: ProjectViewModel, private val value: String) {
    suspend operator fun invoke(it: androidx.lifecycle.LiveDataScope<Boolean>) {
        // A null query result and an empty one both emit false.
        it.emit(!host.projectRepository.queryProjectsByName(value).isNullOrEmpty())
    }
}
