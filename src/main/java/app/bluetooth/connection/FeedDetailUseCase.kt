package app.bluetooth.connection

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The feed's use case the connect home gets with its view model (its unseen-entry badge); built by
 * the view-model binding from the app's tagged holder and dispatcher. The count reaches the screen
 * from the feed area, not in the build yet.
 */
class FeedDetailUseCase(
    val source: Any?,
    val dispatcher: CoroutineDispatcher,
    val kind: Int,
)
