/*
 * Suspending lambda that scrolls the held ScrollState by a fixed offset, through scrollBy, each
 * time it is invoked.
 */
package app.loading

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope

class AnimateFloatLambda(
    private val scrollState: ScrollState,
    private val offset: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.scrollBy(offset)
    }
}
