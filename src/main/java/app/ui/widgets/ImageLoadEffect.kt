/*
 * Starts background image work when a disposable effect enters composition: invoke launches
 * ImageLoadEffect2 on the IO dispatcher within the stored scope, passing every constructor value
 * through unchanged plus a trailing null. The resulting Job is wrapped in a DisposableResult for
 * the effect to return.
 */
package app.ui.widgets

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.a0_2
import coil3.memory.a_2
import effects.DisposableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class ImageLoadEffect(
    private val context: CoroutineScope,
    private val config: Int,
    private val imageDiff: Int,
    private val dataSource: Mutex,
    private val data: Context,
    private val imageLoader: a_2,
    private val state: (Any?) -> Any?,
    private val viewState: a0_2,
    private val count: Int,
    private val action: a0_2
) : Function1<DisposableEffectScope, DisposableResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableResult {
        // The job runs in the stored scope rather than one owned by the effect, and each invoke
        // launches a new job.
        val job = context.launch(Dispatchers.IO, block = ImageLoadEffect2(
            config,
            imageDiff,
            dataSource,
            data,
            imageLoader,
            state,
            viewState,
            count,
            action,
            null,
        ))
        // The job is handed back inside the result so the effect keeps a reference to the work it
        // started.
        return DisposableResult(job, 10)
    }
}
